/*
 * Centred dialog that shows the layout's ivFollowWechat image sized to the screen. Its button
 * saves the bundled R.mipmap.weixin_follow bitmap as follow_wx.jpg, adds it to the system image
 * store, asks the media scanner to index it and opens a fixed app package. onCreate sizes the
 * window and the image and wires the button. setActivity must be called before the button is
 * tapped: the save path uses that activity's resources, content resolver and broadcast, and
 * without it the click ends in the error toast.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.helper.FileHelper;
import com.lorrovex.hyxs.helper.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;

public class WechatFollowDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    public WechatFollowDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_follow);
        // A failure while sizing the window or the image is printed, and the dialog still shows
        // with its layout defaults.
        try {
            init();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WechatFollowDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    protected void initView() {
        ImageView imageView = findViewById(R.id.ivFollowWechat);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image takes 70% of the screen height; on a 1900 px tall screen that is (int)(1900 ×
        // 0.7) = 1330 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        imageView.setLayoutParams(layoutParams);

        findViewById(R.id.tvFollowWechat).setOnClickListener(this);
    }

    private void init() {
        WindowManager.LayoutParams parames;
        if (getWindow() != null) {
            parames = getWindow().getAttributes();
        } else {
            parames = new WindowManager.LayoutParams();
        }
        // The dialog is 90% of the screen width; on a 1080 px wide screen that is (int)(1080 ×
        // 0.9) = 972 px.
        parames.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        getWindow().setAttributes(parames);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFollowWechat:
                try {
                    File file = FileHelper.getResourceFile(getContext(), "follow_wx.jpg");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.weixin_follow);
                    // The drawable is cast to BitmapDrawable, so the resource must be a bitmap
                    // image for this cast to work.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                    ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                    try {
                        // A FileNotFoundException here is only printed; the scan broadcast, the
                        // toast and the app launch still follow.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    // Asks the media scanner to index the saved file so gallery apps list it.
                    intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    activity.sendBroadcast(intent);

                    ToastHelper.success("已保存二维码，请使用微信扫一扫关注公众号并绑定账号");
                    // The app launch and cancel() run only after the save succeeded; any exception
                    // before them leaves the dialog open with the error toast.
                    AppUtils.launchApp("com.tencent.mm");
                    cancel();
                } catch (Exception e) {
                    ToastHelper.error("保存图片失败");
                }
                break;
        }
    }
}
