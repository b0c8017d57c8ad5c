/*
 * Holds one notification entry as plain serializable data: a name, three icon drawable resource
 * ints for on, off and other display, and int index, select, state, type and id values, each
 * reached through its own getter and setter. copy refills an existing instance in place from
 * another one instead of creating a new item.
 */
package com.lorvaria.switcher.notification.bean;

import java.io.Serializable;

/**
 * 通知项
 */

public class NotificationItem implements Serializable{
    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    private int mIndex;
    /**
     * Starts empty rather than null, so getName returns a non-null string until setName is given
     * null.
     */
    private String mName = "";
    /**
     * The three icon fields hold drawable resource ids; they stay 0 until set, and nothing in this
     * class picks one of them by state.
     */
    private int mIconDrawableOn;
    private int mIconDrawableOff;
    private int mIconDrawableOthers;
    // 选中
    private int mSelect;
    // 状态
    private int mState;
    // 类别
    private int mType;
    // id
    private int id = Integer.MAX_VALUE;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconDrawableOn() {
        return mIconDrawableOn;
    }

    public void setIconDrawableOn(int drawableOn) {
        mIconDrawableOn = drawableOn;
    }

    public int getIconDrawableOff() {
        return mIconDrawableOff;
    }

    public void setIconDrawableOff(int drawableOff) {
        mIconDrawableOff = drawableOff;
    }

    public int getIconDrawableOthers() {
        return mIconDrawableOthers;
    }

    public void setIconDrawableOthers(int drawableOthers) {
        mIconDrawableOthers = drawableOthers;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public int getSelectState() {
        return mSelect;
    }

    public void setSelectState(int selectState) {
        mSelect = selectState;
    }

    /**
     * Overwrites all nine fields, including id and index, with the values of item; a null item
     * throws NullPointerException on the first field read.
     */
    public void copy(NotificationItem item) {
        mIconDrawableOff = item.mIconDrawableOff;
        mIconDrawableOn = item.mIconDrawableOn;
        mIconDrawableOthers = item.mIconDrawableOthers;
        mName =item.mName;
        mIndex = item.mIndex;
        mSelect = item.mSelect;
        mState = item.mState;
        mType = item.mType;
        id  =  item.id;
    }
}
