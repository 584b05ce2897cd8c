/*
 * Shows a pet's detail media as a list of TypeBean entries: type 0 is an image row and any other
 * type is a video row. Image rows load through Glide, and a tap opens ViewPagerActivity. Video
 * rows set up a SampleCoverVideo with GSYVideoOptionBuilder, the Exo2 engine and a DescCallback,
 * and their fullscreen button opens the player full-window. Each bind rebuilds the listeners and
 * player options, so a recycled row picks up the new item's URL.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.TypeBean;
import com.jz.good.chongwu.ui.activity.ViewPagerActivity;
import com.jz.good.chongwu.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PetDescAdapter extends BaseRecyclerAdapter2<Object>  {

    public static final String TAG = "PetAdapter";


    private DescItemListener listener;
    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_VIDEO = 1;


    public PetDescAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    @Override
    public int getItemViewType(int position) {

        // Every element must be a TypeBean or the cast throws. For example, type 0 gives
        // TYPE_NORMAL, and types 1 or 5 give TYPE_VIDEO.
        if (((TypeBean)dataList.get(position)).getType()==0){
            return TYPE_NORMAL;
        }else {
            return TYPE_VIDEO;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = inflater.inflate(layoutId, parent, false);
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
                return holder;
            }
            case TYPE_VIDEO:{
                // Video rows inflate their own layout, which contains the player view.
                return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_desc_video,parent,false));
            }
            default:
                return null;
        }
    }


    public void setOnItemClickListener(DescItemListener listener) {
        this.listener = listener;

    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item, int position) {

        // The cast holds because getItemViewType already required each element to be a TypeBean.
        TypeBean bean = (TypeBean) item;

        // This branches on the holder class rather than the bean type. The two agree because
        // onCreateViewHolder picks the holder from that same type.
        if (holder instanceof VideoHolder){
            SampleCoverVideo gsyVideoPlayer =  ((VideoHolder) holder).videoPlayer;
            gsyVideoPlayer.loadCoverImage(bean.getUrl(),R.mipmap.img_bg);

            gsyVideoPlayer.setOnClickListener(new DescClickListener(this));

            // PlayerFactory is static, so this sets the engine for every player and is repeated on
            // each video bind before the options are built.
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);


            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

            // Request headers handed to the player through setMapHeadData.
            Map<String, String> header = new HashMap<>();
            header.put("ee","33");

            // build() applies all of these options to this row's player. The row position and the
            // adapter tag go in as play position and play tag. Touch gestures are off, and the
            // title is left empty.
            gsyVideoOption.setIsTouchWiget(false)
                    .setUrl(bean.getUrl())
                    .setVideoTitle("")
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)

            .setLockLand(true)
            .setPlayTag(TAG)
            .setMapHeadData(header)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setPlayPosition(position)
                    .setVideoAllCallBack(new DescCallback(this,gsyVideoPlayer))
            .build(gsyVideoPlayer);


            // The title and back button are hidden in the inline row; DescCallback fills in a
            // title once fullscreen opens.
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);



            // The fullscreen button's click is replaced so that fullscreen goes through
            // startFullscreen with the adapter's context.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(gsyVideoPlayer);


            }
        });


        }else {

            // Non-video rows use the generic holder from the TYPE_NORMAL branch.
            BaseRecyclerHolder h = (BaseRecyclerHolder) holder;

            ImageView iv = (ImageView) h.getView(R.id.iv_image);

            // centerCrop fills the ImageView, img_bg shows while loading, and ALL caches both the
            // source and the transformed image on disk.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_bg).diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context).asBitmap().load(bean.getUrl()).apply(options).into(iv);

            h.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image opens the viewer on all images, at the tapped one.
                    ViewPagerActivity.launch(context,dataList,bean);
                }
            });
        }


    }

    /**
     * Opens the given player full-window using the adapter's context.
     */
    private void startFullscreen(final StandardGSYVideoPlayer gsyVideoPlayer) {
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar

        gsyVideoPlayer.startWindowFullscreen(context, true, true);


    }

    /**
     * Holder for video rows; the player view is looked up once, when it is created.
     */
    class VideoHolder extends RecyclerView.ViewHolder{
        public  SampleCoverVideo  videoPlayer;

        public VideoHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.video_player);
        }

    }



    /**
     * Click callbacks for a row: the RecyclerView, the tapped view and its adapter position.
     */
    public interface DescItemListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }


}
