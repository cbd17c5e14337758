/*
 * Generic RecyclerView adapter base that turns a list into rows. onCreateViewHolder inflates
 * whatever layout id the subclass returns from getContentView. onBindViewHolder fetches the item
 * by position, calls bindView and then bindDataToItemView so a subclass can wire its views before
 * filling them, and attaches the optional click listener. The constructor keeps the caller's list
 * by reference, and notifyChange rewrites that same list in place, so the caller and the adapter
 * share its contents.
 */
package com.melnelia.kinshipmachine.widget.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MBaseRecyclerAdapter<T> extends RecyclerView.Adapter<MBaseRecyclerAdapter.BaseViewHolder>
{
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler, so setting it later only affects rows bound afterwards or after a refresh.
     */
    private OnClickListener onItemClickListener = null;

    public interface OnClickListener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract int getContentView(int viewType);

    /**
     * Runs before bindDataToItemView on every bind; any exception from either is caught and
     * printed in onBindViewHolder, which can leave the row partly bound.
     */
    public abstract void bindView(BaseViewHolder viewHolder) throws Exception;

    public abstract void bindDataToItemView(T t, int position) throws Exception;

    /**
     * Held by reference, not copied; when null getItemCount reports 0, but getItem and
     * notifyChange need a non-null list.
     */
    List<T> mData = null;

    public MBaseRecyclerAdapter(List<T> data)
    {
        this.mData = data;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder
    {
        View mView;

        public BaseViewHolder(View itemView)
        {
            super(itemView);
            mView = itemView;
        }

        public View getView()
        {
            return mView;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View mView = inflateItemView(parent, getContentView(viewType));
        return new BaseViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, int position)
    {

        // Reassigns the reused row's own layout params, which re-applies them and requests a
        // layout.
        viewHolder.itemView.setLayoutParams(viewHolder.itemView.getLayoutParams());
        final T t = getItem(position);
        try
        {
            bindView(viewHolder);
            bindDataToItemView(t, position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (onItemClickListener != null)
        {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time instead of being captured at bind time,
                    // so a row that has moved since binding reports its current layout position.
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
            });
        }
    }

    /**
     * 动态刷新数据
     *
     * @param list
     */
    public void notifyChange(List<T> list)
    {
        // Clears before copying, so passing the adapter's own list leaves it empty.
        mData.clear();
        mData.addAll(list);
        // Full refresh: every visible row is rebound, with no per-item change animation.
        notifyDataSetChanged();
    }

    protected T getItem(int num)
    {
        return mData.get(num);
    }


    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, so an item's id changes when items are inserted or removed before
        // it.
        return position;
    }

    protected View inflateItemView(ViewGroup parent, int contentViewID)
    {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(contentViewID, parent, false);
    }

    @Override
    public int getItemCount()
    {
        return mData == null ? 0 : mData.size();
    }

}
