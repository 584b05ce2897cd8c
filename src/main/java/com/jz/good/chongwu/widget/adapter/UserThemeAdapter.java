/*
 * Binds a user's theme PetItem entries as a title with one image. Tapping a row opens
 * PetDescActivity for that item with category "4". Rows come from one layout through the generic
 * holder, and each bind replaces the row's click listener.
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

import com.orhanobut.logger.Logger;

public class UserThemeAdapter extends BaseRecyclerAdapter<PetItem> {

    public static final String TAG = "UserLoveAdapter";


    private UserThemeAdapter.ThemeItemListener listener;


    public UserThemeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }



    public void setOnItemClickListener(UserThemeAdapter.ThemeItemListener  listener) {
        this.listener = listener;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, PetItem item, int position) {


        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImageByUrl(R.id.ri_image,item.getImageurl());

        // The listener captures this bind's item and position, so a recycled row opens its new
        // item.
        holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.d("onItemClick"+position);
            Intent intent = new Intent(context, PetDescActivity.class);
            intent.putExtra("petItem", item);
            // "4" marks this list to PetDescActivity; the other adapters send "1", "2" and "3".
            intent.putExtra("category", "4");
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
    public interface ThemeItemListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }


}
