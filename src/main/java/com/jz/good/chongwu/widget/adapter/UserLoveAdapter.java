/*
 * Binds a user's liked PetItem entries: rating stars, title, description, name, a background image
 * and an author avatar with a placeholder. Tapping a row opens PetDescActivity for that item with
 * category "2". Because the base adapter is typed to PetItem, no cast is needed when binding.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.ui.activity.PetDescActivity;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import com.orhanobut.logger.Logger;

public class UserLoveAdapter   extends BaseRecyclerAdapter<PetItem>  {

    public static final String TAG = "UserLoveAdapter";


    private LoveItemListener listener;


    public UserLoveAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }



    public void setOnItemClickListener(LoveItemListener listener) {
        this.listener = listener;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, PetItem item, int position) {

        XLHRatingBar  xlhRatingBar  = (XLHRatingBar) holder.getView(R.id.star);
        // Float.valueOf converts the item's level into the star rating.
        xlhRatingBar.setRating(Float.valueOf(item.getLevel()));

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        holder.setText(R.id.tv_nane, item.getName());
        holder.setImageByUrl(R.id.iv_imagebg, item.getImageurl());
        // The avatar falls back to the user_icon placeholder image.
        holder.setImageWithPlaceholder(R.id.user_icon, item.getHeadurl(), R.mipmap.user_icon);

        // The listener captures the item and position of this bind.
        holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.d("onItemClick"+position);
            Intent intent = new Intent(context, PetDescActivity.class);
            intent.putExtra("petItem", item);
            // "2" marks this list to PetDescActivity; the other adapters send "1", "3" and "4".
            intent.putExtra("category", "2");
            context.startActivity(intent);
        }
        });

    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }


    /**
     * Click callbacks for a row: the RecyclerView, the tapped view and its adapter position.
     */
    public interface LoveItemListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }


}
