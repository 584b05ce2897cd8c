/*
 * Lists PetItem entries as rows with a title and one image. Every row uses the normal layout
 * because getItemViewType always returns TYPE_NORMAL. Tapping a row opens PetDescActivity for that
 * item with category "3". Ad view types 1 and 2 share one express-ad holder and layout.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.ui.activity.PetDescActivity;

import com.orhanobut.logger.Logger;

public class PetHotAdapter  extends BaseRecyclerAdapter2<Object> {

    public static final String TAG = "PetAdapter";


    private HotItemListener listener;

    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_AD_ONE = 1;
    private final static int TYPE_AD_TWO = 2;


    public PetHotAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    @Override
    public int getItemViewType(int position) {
        // Since only TYPE_NORMAL is returned, onCreateViewHolder never reaches the ad branches
        // through this method.
        return TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: {
                // Inflated with the parent for layout params but not attached; the RecyclerView
                // attaches it.
                View view = inflater.inflate(layoutId, parent, false);
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
                return holder;
            }

            // Both ad types share one holder and one layout.
            case TYPE_AD_ONE:
            case TYPE_AD_TWO:
                return new ExpressAdHolder(LayoutInflater.from(context).inflate(R.layout.item_express_ad,parent,false));

            default:
                return null;
        }


    }


    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
        // Every element must be a PetItem, or this cast throws ClassCastException.
        PetItem petItem = (PetItem) item;
        BaseRecyclerHolder h = (BaseRecyclerHolder) holder;
        h.setText(R.id.tv_title, petItem.getTitle());

        // This layout uses ri_image, not the iv_image id that PetAdapter uses.
        h.setImageByUrl(R.id.ri_image, petItem.getImageurl());


        // A new listener on each bind captures this item and position. putExtra compiles only
        // because PetItem can be stored in an Intent.
        h.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("onItemClick"+position);
                    Intent intent = new Intent(context, PetDescActivity.class);
                    intent.putExtra("petItem", petItem);
                    // Each list sends its own category: "3" here, "1" from PetAdapter, "2" from
                    // UserLoveAdapter and "4" from UserThemeAdapter.
                    intent.putExtra("category", "3");
                    context.startActivity(intent);
                }
            });



    }


    public void setOnItemClickListener(HotItemListener listener) {
        this.listener = listener;

    }


    /**
     * Holder for ad rows; it looks up its title and ad container once, when it is created.
     */
    class ExpressAdHolder extends RecyclerView.ViewHolder{
        public ViewGroup expressAdContainer;
        public TextView title;
        public ExpressAdHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            expressAdContainer = itemView.findViewById(R.id.express_ad_container);
        }

    }

    private static class PetItemHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        TextView  subtitleView;
        TextView  priceView;
        ImageView  coverImage;
        Button playButton;
        Button likeButton;
        Button  shareButton;

        public PetItemHolder(View itemView) {
            super(itemView);
        }
    }




    /**
     * Click callbacks for a row: the RecyclerView, the tapped view and its adapter position.
     */
    public interface HotItemListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }


}
