package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BaseActivity;

import java.util.List;

/**
 * A ListView adapter over a list, one row layout for all rows. newView is called once for each
 * new row view (to set up its holder), holderView every time a row shows an item.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    /**
     * The screen that shows the list.
     */
    protected BaseActivity context;
    protected List<T> data;
    private final int layoutRes;

    public MBaseAdapter(Context context, List<T> data, int layoutRes) {
        this.context = (BaseActivity) context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, T itemObject, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
