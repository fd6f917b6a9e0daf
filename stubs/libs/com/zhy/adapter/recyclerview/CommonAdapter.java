// Stand-in for com.zhy:base-rvadapter's CommonAdapter (no registry here serves it): inflates layoutId
// for every row and binds it for real through convert(). Java, because the callers override convert
// with the item type both nullable and non-null, which only a Java (platform-typed) parameter allows.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    /** Keeps the caller's list itself, so changes to it show after notifyDataSetChanged(). */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context inflaterContext = context != null ? context : parent.getContext();
        return new ViewHolder(LayoutInflater.from(inflaterContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
