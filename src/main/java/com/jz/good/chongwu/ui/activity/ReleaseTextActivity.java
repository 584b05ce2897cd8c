/*
 * Runs the screen for composing a post: a title, a body with undo and color choices, up to a grid
 * of photos and videos, and speech input appended to the body. Each control gets its own listener
 * object built with this activity. Those listeners reach back into the activity's package-private
 * fields, so the bound views and lists are not private. Gallery and camera results come back
 * through onActivityResult, which updates three shared media lists and redraws the grid. The
 * presenter's answer arrives in showPetData, which closes the screen on success.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.adapter.FullyGridLayoutManager;
import com.jz.good.chongwu.ui.adapter.GridImageAdapter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils2;
import com.jz.good.chongwu.utils.ToastUtils;
import com.jz.good.chongwu.view.TextViewUndoRedo;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseTextActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {

    /**
     * Log tag for the per-item media details written in onActivityResult.
     */
    String TAG = ReleaseTextActivity.class.getSimpleName();
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.il_caozuo)
    LinearLayout il_caozuo;

    @BindView(R.id.ly_yanse)
    LinearLayout ly_yanse;
    @BindView(R.id.ly_phone)
    LinearLayout ly_phone;
    @BindView(R.id.ly_video)
    LinearLayout ly_video;
    @BindView(R.id.ly_yuyin)
    LinearLayout ly_yuyin;
    @BindView(R.id.ly_chexiao)
    LinearLayout ly_chexiao;
    @BindView(R.id.ly_reset)
    LinearLayout ly_reset;

    @BindView(R.id.group1)
    RadioGroup group;
    @BindView(R.id.lv_phone_select)
    LinearLayout lv_phone_select;
    @BindView(R.id.lv_video_select)
    LinearLayout lv_video_select;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_photo_take)
    TextView tv_photo_take;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_video_take)
    TextView tv_video_take;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Created in initData over et_content, so it is null until initData has run.
     */
    TextViewUndoRedo textUndoRedo;

    /**
     * selectedImages and selectedVideos hold the latest image batch and the latest video batch.
     * selectedMedia is their union shown in the grid, and each result replaces only the batch of
     * its own kind.
     */
    List<LocalMedia> selectedImages = new ArrayList<>();
    List<LocalMedia> selectedVideos = new ArrayList<>();

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    String textColor = "#333333";
    GridImageAdapter selectedAdapter;
    /**
     * Stays empty until initData reads the stored uid from preferences.
     */
    String uid = "";

    /**
     * Keyed by the recognizer's sn field. handleRecognizerResult clears it before each put, so it
     * never holds more than one entry.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();

    /**
     * Closes the screen; the View parameter gives it the signature a layout onClick attribute
     * needs.
     */
    public void back(View view){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves the lists and the grid
        // untouched.
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            List<LocalMedia> localMediaList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 相册选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);

                    // Only the first item's mime type decides whether the whole batch counts as
                    // video or as images.
                    if (PictureMimeType.isHasVideo(localMediaList.get(0).getMimeType())) {
                        // removeAll must run before clear, because it uses the old batch to find
                        // what to drop. Example: selectedMedia [img1, img2, vid1] and a new pick
                        // [vid2] give [img1, img2] after removeAll and [img1, img2, vid2] after
                        // addAll, so the images stay.
                        selectedMedia.removeAll(selectedVideos);
                        selectedVideos.clear();
                        selectedVideos.addAll(localMediaList);
                        selectedMedia.addAll(selectedVideos);
                    } else {
                        selectedMedia.removeAll(selectedImages);
                        selectedImages.clear();
                        selectedImages.addAll(localMediaList);
                        selectedMedia.addAll(selectedImages);
                    }
                    // Debug logging of compression, crop, original and size details for each
                    // returned item; it does not change any state.
                    for (LocalMedia media : localMediaList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    // Hands the adapter the shared list and redraws the whole grid.
                    selectedAdapter.setList(selectedMedia);
                    selectedAdapter.notifyDataSetChanged();
                    break;
                // Camera results from both PhotoCameraClickListener and VideoCameraClickListener
                // arrive here under the same code. The same mime type check as for gallery picks
                // sorts them.
                case PictureConfig.REQUEST_CAMERA:
                    // 拍摄结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (PictureMimeType.isHasVideo(localMediaList.get(0).getMimeType())) {
                        selectedMedia.removeAll(selectedVideos);
                        selectedVideos.clear();
                        selectedVideos.addAll(localMediaList);
                        selectedMedia.addAll(selectedVideos);
                    } else {
                        selectedMedia.removeAll(selectedImages);
                        selectedImages.clear();
                        selectedImages.addAll(localMediaList);
                        selectedMedia.addAll(selectedImages);
                    }
                    for (LocalMedia media : localMediaList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    selectedAdapter.setList(selectedMedia);
                    selectedAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Built while the activity object is constructed, before onCreate; it only stores the
     * reference, and initRecyclerView passes it to the adapter.
     */
    private GridImageAdapter.OnAddPicClickListener adapterListener = new ReleaseTextGridListener(ReleaseTextActivity.this);

    /**
     * Lays out selected media as a 4-column vertical grid with 8 dp spacing converted to pixels,
     * and passes 8 as the adapter's maximum. It must run after view binding, since it uses
     * mRecyclerView, and before any media result arrives, since onActivityResult uses
     * selectedAdapter.
     */
    public void initRecyclerView(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseTextActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(ReleaseTextActivity.this, 8), false));
        selectedAdapter = new GridImageAdapter(ReleaseTextActivity.this, adapterListener);
        selectedAdapter.setSelectMax(8);
        mRecyclerView.setAdapter(selectedAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Each control gets a separate listener built with this activity as its only argument.
     */
    @Override
    protected void setListeners() {
        super.setListeners();
        group.setOnCheckedChangeListener(new TextColorChangeListener(ReleaseTextActivity.this));
        ly_chexiao.setOnClickListener(new UndoClickListener(ReleaseTextActivity.this));
        ly_reset.setOnClickListener(new ClearTextClickListener(ReleaseTextActivity.this));

        tv_photo.setOnClickListener(new PickImageClickListener(ReleaseTextActivity.this));
        tv_photo_take.setOnClickListener(new PhotoCameraClickListener(ReleaseTextActivity.this));
        tv_video.setOnClickListener(new VideoGalleryClickListener(ReleaseTextActivity.this));
        tv_video_take.setOnClickListener(new VideoCameraClickListener(ReleaseTextActivity.this));

        ly_yanse.setOnClickListener(new ReleaseColorToggleListener(ReleaseTextActivity.this));
        ly_phone.setOnClickListener(new ReleasePhoneToggleListener(ReleaseTextActivity.this));
        ly_video.setOnClickListener(new ReleaseVideoToggleListener(ReleaseTextActivity.this));
        ly_yuyin.setOnClickListener(new ReleaseSpeechClickListener(ReleaseTextActivity.this));
        tv_fabu.setOnClickListener(new ReleaseSubmitListener(ReleaseTextActivity.this));
    }

    @Override
    protected void initToolbar(Toolbar mToolbar) {

    }

    /**
     * Order matters here. focusEditText needs rl_layout already bound, textUndoRedo wraps
     * et_content, and initRecyclerView creates the adapter that later media results depend on.
     */
    @Override
    protected void initData() {
        super.initData();
        SystemBarUtils.setTransparentStatusBar(ReleaseTextActivity.this);
        focusEditText(et_title);
        textUndoRedo = new TextViewUndoRedo(et_content);
        uid = PreferenceUtils.getInstance().getString("uid");
        initRecyclerView();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        et_content.addTextChangedListener(textWatcher);
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    int maxLength = 500;
    /**
     * Attached to et_content in addListeners, so it limits the body, not the title.
     */
    TextWatcher textWatcher = new ContentLengthWatcher(ReleaseTextActivity.this);

    /**
     * Handles the presenter's response. The tip dialog is dismissed in both cases. error_code 0
     * shows a success toast and closes the screen; any other code shows the server message and
     * keeps the draft open.
     */
    @Override
    public void showPetData(BaseBean result) {
        TipDialog.dismiss();
        if(result.getError_code() == 0){
            ToastUtils.showToast("发布成功");
            finish();
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void showPetStatus(BaseBean result, String flag) {

    }

    @Override
    public void onMessage(String message) {

    }


    /**
     * Registered on rl_layout's view tree by focusEditText, so it is called on every global layout
     * pass after that.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(ReleaseTextActivity.this);

    /**
     * Makes the field focusable in touch mode, focuses it, attaches the layout listener, and asks
     * for the soft keyboard with SHOW_IMPLICIT. Each call adds the listener again; initData calls
     * it once.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        rl_layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    InitListener initListener = new SpeechInitListener(ReleaseTextActivity.this);

    /**
     * 识别监听器。
     */
    RecognizerDialogListener dialogListener = new SpeechResultListener(ReleaseTextActivity.this);


    /**
     * Turns one speech result into text with StringUtils2.parseResult and appends it to the body.
     * Because resultMap is cleared before the put, only this result is appended. For example, body
     * "abc" and recognized "de" give "abcde".
     */
    void handleRecognizerResult(com.iflytek.cloud.RecognizerResult results) {

        String recognizeText = StringUtils2.parseResult(results.getResultString());
        String sn = null;
        // If the result string is not valid JSON, the exception is printed and sn stays null.
        // LinkedHashMap accepts a null key, so the text is still stored.
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.clear();
        resultMap.put(sn, recognizeText);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }

        // setText replaces the whole body with old text plus new text, and the change also passes
        // through the text watcher attached to et_content.
        et_content.setText(et_content.getText().toString() + resultBuffer.toString());
    }


}
