/*
 * List adapter for the lock screen's notifications. It keeps a reference to the caller's list,
 * normally NotificationDataHolder's, rather than a copy, so the holder's inserts and removals
 * appear on the next notifyDataSetChanged; with no list set it reports zero rows. Rows use the
 * view-holder pattern: a recycled view keeps its child views in its tag, and getView only rebinds
 * icon, title, body and time from the item at that position.
 */
package com.lorvaria.chargelock.lockscreen.function;

import android.content.Context;
import android.support.constraint.solver.widgets.AppUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.chargelock.R;

import java.util.ArrayList;

/**
 * 锁屏通知列表的适配器：应用图标、标题、内容和时间
 */
public class NotificationListAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<NotiItemBean> mDatas;

    public NotificationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference; call notifyDataSetChanged after changing it.
     */
    public void setData(ArrayList<NotiItemBean> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift whenever a new item is put first.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lockersdk_notification_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.lockersdk_noti_icon);
            holder.title = (TextView) convertView.findViewById(R.id.lockersdk_noti_title);
            holder.content = (TextView) convertView.findViewById(R.id.lockersdk_noti_content);
            holder.time = (TextView) convertView.findViewById(R.id.lockersdk_noti_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NotiItemBean item = mDatas.get(position);
        // A package that is not installed gives a null icon and, when there is no title, a null
        // label, which leaves the row's image and title empty; this also clears what a recycled
        // row showed before.
        holder.icon.setImageDrawable(AppUtils.getAppIcon(mContext, item.getPackageName()));
        // Without a title the app's label is shown; without body text the ticker text.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : AppUtils.getAppLabel(mContext, item.getPackageName()));
        holder.content.setText(item.getContent() != null ? item.getContent() : item.getTicketText());
        // The post time is formatted in the device's 12- or 24-hour style, for example 14:05 or
        // 2:05 PM; the date is not shown.
        holder.time.setText(DateFormat.getTimeFormat(mContext).format(item.getTimestamp()));
        return convertView;
    }

    private static final class ViewHolder {
        ImageView icon;
        TextView title;
        TextView content;
        TextView time;
    }
}
