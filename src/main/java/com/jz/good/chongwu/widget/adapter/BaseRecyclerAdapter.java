/*
 * Keeps a list of items of type T, reports its size as the row count, and fills each row on bind
 * by passing the item at that position to the subclass's convert. The list changes only through
 * setData or setNewData, which replace it, and addData, which appends to it. Each change redraws
 * every row with notifyDataSetChanged. Click and long-click handlers are attached to a row at bind
 * time, and only when the matching listener field is set. The RecyclerView the adapter is attached
 * to is kept in a field.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed single-layout list adapter; subclasses make the holder and fill it in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    /**
     * The adapter's own list. setData copies the caller's items into it, so later changes to the
     * caller's list do not show until the next set or add call.
     */
    protected List<T> dataList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Null by default, and while it is null onBindViewHolder sets no click handler on rows; the
     * long-click field works the same way.
     */
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Called last in onBindViewHolder, after the click handlers are set, with item equal to
     * dataList.get(position).
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Null until the adapter is attached.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if (onItemClickListener != null) {
            // Set on every bind because holders are reused for other positions, so a recycled row
            // gets a fresh handler each time.
            holder.itemView.setOnClickListener(new BaseItemClickListener(this));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new BaseItemLongClickListener(this));
        }
        // Throws IndexOutOfBoundsException if position is past the list. getItemCount prevents
        // that as long as the list changes only through the methods below, each of which notifies.
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list.
     */
    public void setData(List<T> list) {
        dataList.clear();
        // A null list throws from addAll after the old items have already been cleared, which
        // leaves the adapter empty.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setData(list);
    }

    /**
     * Appends to the list.
     */
    public void addData(List<T> list) {
        dataList.addAll(list);
        // Notifies the whole list even for an append, so 20 rows plus 10 new ones rebinds all 30.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView parent, View view, int position);
    }
}
