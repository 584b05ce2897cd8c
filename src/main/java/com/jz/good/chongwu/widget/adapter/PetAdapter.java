/*
 * Binds PetItem entries into two-column cards showing title, name, image, author avatar and a
 * rating. Each card's image is sized to half the screen width. Its height comes from the item's
 * width-to-height ratio. Items whose ratio is still 0 get their image loaded once through Glide
 * into PetImageTarget, which stores the ratio and refreshes the list. Tapping a card opens
 * PetDescActivity through PetItemClickListener.
 */
package com.jz.good.chongwu.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.utils.DisplayUtils;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.util.List;

public class PetAdapter extends BaseRecyclerAdapter2<Object> {

    public static final String TAG = "PetAdapter";


    private PetItemListener listener;

    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_BANNER = 1;
    private final static int TYPE_AD = 2;


    public PetAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    @Override
    public int getItemViewType(int position) {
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
            case TYPE_AD:{
                // Ad rows use their own layout, which holds a title and an ad container.
                return new ExpressAdHolder(LayoutInflater.from(context).inflate(R.layout.item_express_ad,parent,false));
            }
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
        h.setText(R.id.tv_name, petItem.getName());


        ViewGroup.LayoutParams lp = h.getView(R.id.iv_image).getLayoutParams();
        // Two columns: each image is half the screen width less 30dp. For example, a 1080px screen
        // where 30dp is 90px gives 540 - 90 = 450px.
        lp.width = DisplayUtils.getScreenSize()[0] / 2 - DisplayUtils.dpToPx(30);
        float scale=petItem.getScale();
        // A scale of 0 means the ratio is not yet known, so the layout's height is kept. Otherwise
        // height = width / scale, e.g. 450 / 1.5 = 300px.
        if (scale!=0f){
            lp.height = (int) ((lp.width/scale));
        }

        h.setImageByUrl(R.id.iv_image, petItem.getImageurl());
        h.setImageWithPlaceholder(R.id.user_icon, petItem.getHeadurl(), R.mipmap.user_icon);

        XLHRatingBar  xlhRatingBar  = (XLHRatingBar) h.getView(R.id.star);
        xlhRatingBar.setRating(Float.valueOf(petItem.getLevel()));
        // Disabled so the stars only display the level and don't take touches.
        xlhRatingBar.setEnabled(false);


        // A new listener on each bind fixes the position and item current at bind time.
        h.getView(R.id.cv_item).setOnClickListener(new PetItemClickListener(this, position, petItem));



    }


    public void setOnItemClickListener(PetItemListener listener) {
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

    @Override
    public void addData(List<Object> list) {
        // The list is appended without a notify of its own; the refresh comes from
        // loadMissingScales.
        dataList.addAll(list);
        loadMissingScales();
    }

    // 比例未知的图片先加载一次，算出宽高比后再刷新
    private void loadMissingScales() {
        // The double cast only satisfies the compiler. It scans all of dataList, not just the new
        // items, and any element that isn't a PetItem throws here.
        for (PetItem item : (List<PetItem>)(List<?>)dataList) {
            // An unknown ratio starts a Glide load whose target sets it and refreshes. Each item
            // with a known ratio triggers a full refresh, so n such items call
            // notifyDataSetChanged n times.
            if (item.getScale()==0f) {
                Glide.with(context).load(item.getImageurl()).into(new PetImageTarget(this, item));
            }else {
                notifyDataSetChanged();
            }
        }
    }



    /**
     * Click callbacks for a row: the RecyclerView, the tapped view and its adapter position.
     */
    public interface PetItemListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }


}
