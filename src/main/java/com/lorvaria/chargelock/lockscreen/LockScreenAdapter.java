/*
 * Feeds a pager from a list of fragments supplied through setData, reporting zero pages while no
 * list is set. The state-saving parent class saves and destroys fragments as pages leave the
 * pager's range.
 */
package com.lorvaria.chargelock.lockscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.lorvaria.chargelock.base.fragment.BaseFragment;

import java.util.ArrayList;

public class LockScreenAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseFragment> mDatas;

    public LockScreenAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Null comes back only when no list is set, and then getCount is 0, so no position should
        // be requested.
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    public ArrayList<BaseFragment> getData() {
        return mDatas;
    }

    /**
     * The list is kept by reference; after replacing or changing it, notifyDataSetChanged must be
     * called for the pager to pick up the new count.
     */
    public void setData(ArrayList<BaseFragment> datas) {
        this.mDatas = datas;
    }


}
