/*
 * Binds the three TextViews of a city row's holder to the views with matching ids in the row
 * layout, and clears them again on unbind; the constructor must run before unbind, and unbind can
 * run only once.
 */
package com.melnelia.kinshipmachine.ui.auth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class CitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CitySelectAdapter.ViewHolder target;

    public CitySelectAdapter$ViewHolder_ViewBinding(CitySelectAdapter.ViewHolder target,View source){
        this.target=target;

        target.catalog=Utils.findRequiredViewAsType(source,R.id.catalog,"field \'catalog\'",TextView.class);
        target.addressName=Utils.findRequiredViewAsType(source,R.id.address_name,"field \'addressName\'",TextView.class);
        target.addressCode=Utils.findRequiredViewAsType(source,R.id.address_code,"field \'addressCode\'",TextView.class);
    }

    public void unbind(){
        CitySelectAdapter.ViewHolder target=this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.catalog=null;
            target.addressName=null;
            target.addressCode=null;
        }
    }
}
