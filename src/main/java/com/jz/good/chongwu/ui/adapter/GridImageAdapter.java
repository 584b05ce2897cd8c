/*
 * Binds a list of picked LocalMedia items to image cells and may add one extra cell for adding
 * more. Both item count and view type depend on list.size() compared with selectMax: positions 0
 * to size-1 are media, and position size is the add cell when one exists. All cells share the same
 * ImageView holder, so onBindViewHolder resets the scale type, background and click listener for
 * each kind, because a recycled view may last have shown the other kind.
 */
package com.jz.good.chongwu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jz.good.chongwu.utils.DisplayUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images and videos. While fewer than selectMax items are shown, one more cell
 * follows them: the add button, which calls OnAddPicClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_MEDIA = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    /**
     * Starts empty, so a new adapter shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * setSelectMax does not notify the RecyclerView, so a new cap shows on the next refresh.
     */
    private int selectMax = 9;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept, not copied, so later changes to it show after notifyDataSetChanged.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 items give 4 cells and 9 items give 9, so the add cell disappears; a
        // list longer than selectMax shows every item and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, getItemCount never reaches position size, so TYPE_ADD cannot
        // occur.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Square 80dp cells filled edge to edge.
        ImageView imageView = new ImageView(context);
        // Height is fixed at 80dp, while the width takes the full span.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(80)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // CENTER keeps the add icon at its own size instead of cropping it.
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            holder.imageView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.imageView.setImageResource(android.R.drawable.ic_input_add);
            // A new listener object on every bind; the media branch clears it, so only the add
            // cell reacts to clicks.
            holder.imageView.setOnClickListener(new AddClickListener(onAddPicClickListener));
        } else {
            LocalMedia media = list.get(position);
            // Compressed pictures show their compressed copy; videos show a frame of the file.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setBackgroundColor(Color.TRANSPARENT);
            holder.imageView.setOnClickListener(null);
            // Glide binds the request to this view, so loading into a recycled cell replaces that
            // cell's earlier request.
            Glide.with(context).load(path).centerCrop().into(holder.imageView);
        }
    }

    /**
     * The whole item view is the ImageView, built in code without a layout file.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * Static, with the listener passed in, so it holds no reference to the adapter.
     */
    static class AddClickListener implements View.OnClickListener {
        final OnAddPicClickListener listener;

        AddClickListener(OnAddPicClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onAddPicClick();
        }
    }
}
