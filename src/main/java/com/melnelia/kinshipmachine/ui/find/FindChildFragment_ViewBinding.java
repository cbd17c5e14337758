/*
 * Finds the fragment's ListView and RefreshLayout by id in the source view and assigns them to its
 * fields, throwing if either is missing. unbind nulls both fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.refreshlayout.RefreshLayout;
import com.melnelia.kinshipmachine.R;

public class FindChildFragment_ViewBinding implements Unbinder {
    private FindChildFragment target;

    public FindChildFragment_ViewBinding(FindChildFragment target,View source){
        this.target=target;

        target.listView=Utils.findRequiredViewAsType(source,R.id.listView,"field \'listView\'",ListView.class);
        target.refLayout=Utils.findRequiredViewAsType(source,R.id.ref_layout,"field \'refLayout\'",RefreshLayout.class);
    }

    public void unbind(){
        FindChildFragment target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.listView=null;
            target.refLayout=null;
        }
    }
}
