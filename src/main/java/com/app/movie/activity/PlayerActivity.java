/*
 * Runs a full-screen video screen that takes a media URL, a title and a boolean flag from the
 * launching intent, builds a StandardVideoController from stacked control components, and starts
 * playback through an ExoPlayer factory. When the flag is false, a menu component opens one of two
 * right-side drawer popups: one switches the video view's screen scale type, the other its
 * playback speed. Each popup colours the labels by comparing against the activity's proportion or
 * speed field, and each click writes the new choice back through the static setters, so the next
 * popup instance reflects it. The lifecycle callbacks pass pause, resume and release on to the
 * video view, and each of the three classes carries its own string-decoding helper with different
 * constants.
 */
package com.app.movie.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.main.R;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.databinding.ActivityPlayerBinding;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import xyz.doikki.videocontroller.component.GestureView;
import component.LockComponent;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import component.TimeComponent;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import com.lxj.xpopup.enums.PopupPosition;
import widget.CustomComponent;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The activity owns the single video view through its binding; the controller field is created
 * once in initActivity and holds every control component added there.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {
    /**
     * 播放器控制器
     */
    private StandardVideoController controller;

    /**
     * 播放比例
     */
    private String proportion = stringDecrypt("", 71);

    /**
     * 播放倍数
     */
    private String speed = stringDecrypt("", 71);

    /**
     * 自定义播放比例视图
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {

        /**
         * Only passes the context on; the content comes from getImplLayoutId, and the labels and
         * listeners are wired in onCreate.
         */
        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onCreate() {
            // The superclass onCreate runs first, and only then are the labels and buttons looked
            // up and wired.
            super.onCreate();
            // The five labels are looked up in the order default, 16:9, original, match parent,
            // center crop, and buttons b to f below follow the same order.
            TextView defaultScale = findViewById(R.id.one);
            TextView sixteenToNine = findViewById(R.id.two);
            TextView original = findViewById(R.id.three);
            TextView matchParent = findViewById(R.id.four);
            TextView centerCrop = findViewById(R.id.five);


            // 判断的是当前的播放比例
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 32))){
                // Each check compares the activity's stored proportion, so a freshly created popup
                // starts with the previously chosen option highlighted; Color.parseColor throws
                // IllegalArgumentException for text it cannot parse, and nothing here catches it.
                defaultScale.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            }
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 32))){
                sixteenToNine.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            }
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 32))){
                original.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            }
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 32))){
                matchParent.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            }
            if (getProportion(PlayerActivity.this).equals(stringDecrypt("", 32))){
                centerCrop.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            }


            // 选择按钮点击事件

            findViewById(R.id.b).setOnClickListener(new ProportionHub(this, defaultScale, sixteenToNine, original, matchParent, centerCrop,0));
            // Each listener gets the clicked option's label first and the other four after it,
            // plus the index that ProportionHub.onClick maps to a scale method; for example button
            // c passes sixteenToNine first with index 1, which routes to selectSixteenNineScale.
            findViewById(R.id.c).setOnClickListener(new ProportionHub(this, sixteenToNine, defaultScale, original, matchParent, centerCrop, 1));
            findViewById(R.id.d).setOnClickListener(new ProportionHub(this, original, sixteenToNine, defaultScale, matchParent, centerCrop, 2));
            findViewById(R.id.e).setOnClickListener(new ProportionHub(this, matchParent, sixteenToNine, original, defaultScale, centerCrop, 3));
            findViewById(R.id.f).setOnClickListener(new ProportionHub(this, centerCrop, sixteenToNine, original, matchParent, defaultScale, 4));
        }

        @Override
        public int getImplLayoutId() {
            // The popview_proportion layout has to provide the ids one to five and b to f used in
            // onCreate; a missing id makes findViewById return null and the following call throw
            // NullPointerException.
            return R.layout.popview_proportion;
        }

        /**
         * 默认比例
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectDefaultScale(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // The static entry point only forwards to the instance method, so the static
            // ProportionHub can reach the enclosing activity's binding and fields through the
            // popup it holds.
            self.applyDefaultScale(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Steps run in this order: the scale type changes on the playing view, the activity's
         * proportion field is updated, then the clicked label gets the selected colour and the
         * four others the unselected one.
         */
        private void applyDefaultScale(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // binding is the enclosing activity's field, reachable because the popup is an inner
            // class, so the new scale applies at once to the view that is playing.
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

            //设置 播放比例 值
            setProportion(PlayerActivity.this, stringDecrypt("", 32));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 32)));

            // All four other labels are reset because the popup does not record which label was
            // highlighted before the click.
            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 32)));
        }

        /**
         * 居中裁剪
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectCenterCropScale(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method, as selectDefaultScale does for the default option.
            self.applyCenterCropScale(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Same sequence as applyDefaultScale, but with the center-crop scale type and its own
         * stored proportion value.
         */
        private void applyCenterCropScale(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Uses the VideoView center-crop scale constant.
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);

            //设置 播放比例 值
            setProportion(PlayerActivity.this, stringDecrypt("", 32));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 32)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 32)));
        }

        /**
         * 16:9
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSixteenNineScale(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for the 16:9 option, which ProportionHub reaches
            // with index 1.
            self.applySixteenNineScale(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Same sequence as applyDefaultScale, using the fixed 16:9 scale type.
         */
        private void applySixteenNineScale(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {


            // Uses the same VideoView 16:9 constant that initActivity applies when the intent flag
            // is set.
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);

            //设置 播放比例 值
            setProportion(PlayerActivity.this, stringDecrypt("", 32));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 32)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 32)));
        }

        /**
         * 原尺寸
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectOriginalScale(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for the original-size option, which ProportionHub
            // reaches with index 2.
            self.applyOriginalScale(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Same sequence as applyDefaultScale, using the original-size scale type.
         */
        private void applyOriginalScale(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);


            //设置 播放比例 值
            setProportion(PlayerActivity.this, stringDecrypt("", 32));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 32)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 32)));
        }

        /**
         * 匹配父器
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectMatchParentScale(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for the match-parent option, which ProportionHub
            // reaches with index 3.
            self.applyMatchParentScale(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Same sequence as applyDefaultScale, using the match-parent scale type.
         */
        private void applyMatchParentScale(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);

            //设置 播放比例 值
            setProportion(PlayerActivity.this, stringDecrypt("", 32));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 32)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 32)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 32)));
        }


        /**
         * 比例选择器
         */
        public static class ProportionHub implements View.OnClickListener {

            /**
             * The popup whose instance methods the static select methods call.
             */
            private CustomDrawerPopupView1 self;

            /**
             * 被选中的控件
             */
            private TextView selectedColor;

            /**
             * 未选中控件1, 2, 3, 4
             */
            private TextView deselectOne;
            private TextView deselectTwo;
            private TextView deselectThree;
            private TextView deselectFour;

            /**
             * Index from 0 to 4 picking the scale method; any other value makes onClick do
             * nothing, because the switch has no default branch.
             */
            private int select;

            public ProportionHub(CustomDrawerPopupView1 self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, int select) {
                this.self = self;
                this.selectedColor = selectedColor;
                this.deselectOne = deselectOne;
                this.deselectTwo = deselectTwo;
                this.deselectThree = deselectThree;
                this.deselectFour = deselectFour;
                this.select = select;
            }

            @Override
            public void onClick(View v) {
                // The mapping is 0 default, 1 16:9, 2 original, 3 match parent, 4 center crop,
                // which matches buttons b to f in onCreate.
                switch (select) {

                    case 0:
                           selectDefaultScale(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 1:
                           selectSixteenNineScale(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 2:
                           selectOriginalScale(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 3:
                           selectMatchParentScale(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 4:
                           selectCenterCropScale(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                }
            }
        }

        // 字符串解密方法
        public static String stringDecrypt(String str, int password) {
            // Turns a text of character pairs into bytes, undoes a chained XOR, and builds a
            // String in the named charset; any exception is printed and an empty string returned.
            try {
                // Two input characters make one byte, so a trailing odd character is ignored; for
                // example a length of 7 gives 3 bytes.
                int len = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] byteArray = new byte[len];
                for (int i = 0; i < len; i++) {
                    // The first character's position in the alphabet gives the high four bits and
                    // the second character's position gives the low four bits.
                    byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                            | "".indexOf(chars[i * 2 + 1]));
                }
                // The key is derived from the password argument; for password 32 it is 32 ^ 0x31 =
                // 17.
                byte key = (byte) (password ^ 0x31);
                // Only the first byte is XORed with a fixed constant and not with the key.
                byteArray[0] ^= 0x1d;
                for (int i = 1; i < len; i++) {
                    // Each later byte is XORed with the previous byte, already restored in the
                    // step before, and with the key, so bytes must be processed strictly left to
                    // right.
                    byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ key);
                }
                // The second argument is a charset name; an unsupported name throws
                // UnsupportedEncodingException, which the catch below absorbs.
                return new String(byteArray, "");
            } catch (Exception e) {
                // Callers never see an exception from this method: a failure, for example an index
                // outside the array, ends in the empty-string return.
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 自定义播放速度视图
     */
    public class CustomDrawerPopupView extends DrawerPopupView {

        /**
         * Only passes the context on; the speed labels and buttons are wired in onCreate.
         */
        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }


        @Override
        public void onCreate() {
            super.onCreate();

            // Labels in the order 0.75, 1.0, 1.25, 1.5 and 2.0 times; buttons b to f below follow
            // the same order.
            TextView speed075 = findViewById(R.id.one);
            TextView speed100 = findViewById(R.id.two);
            TextView speed125 = findViewById(R.id.three);
            TextView speed150 = findViewById(R.id.four);
            TextView speed200 = findViewById(R.id.five);

            // 设置默认播放速度颜色
            // 判断的是当前的倍速
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 49))){
                // Each check compares the activity's speed field, so the popup opens with the
                // previously chosen speed highlighted.
                speed075.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            }
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 49))){
                speed100.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            }
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 49))){
                speed125.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            }
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 49))){
                speed150.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            }
            if (getSpeed(PlayerActivity.this).equals(stringDecrypt("", 49))){
                speed200.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            }

            // 选择按钮点击事件
            findViewById(R.id.b).setOnClickListener(new ServiceHub(this,  speed075, speed100, speed125, speed150, speed200, 0));
            // As in the proportion popup, the clicked label comes first and the index picks the
            // speed; for example button c passes speed100 first with index 1, which routes to
            // selectSpeed100.
            findViewById(R.id.c).setOnClickListener(new ServiceHub(this, speed100, speed075, speed125, speed150, speed200, 1));
            findViewById(R.id.d).setOnClickListener(new ServiceHub(this, speed125, speed100, speed075, speed150, speed200, 2));
            findViewById(R.id.e).setOnClickListener(new ServiceHub(this, speed150, speed100, speed125, speed075, speed200, 3));
            findViewById(R.id.f).setOnClickListener(new ServiceHub(this, speed200, speed100, speed125, speed150, speed075, 4));

        }

        @Override
        public int getImplLayoutId() {
            // The popview_speed layout has to provide the same ids one to five and b to f as the
            // proportion layout.
            return R.layout.popview_speed;
        }

        /**
         * 1.0倍速
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSpeed100(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method, so the static ServiceHub reaches the activity's
            // binding through the popup.
            self.applySpeed100(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Sets the player speed, stores the matching value in the activity's speed field, then
         * recolours the clicked label as selected and the other four as unselected.
         */
        private void applySpeed100(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {


            // setSpeed takes a float multiplier; 1.0f is normal speed.
            binding.videoView.setSpeed(1.0f);

            //设置 播放速度倍数 值
            setSpeed(PlayerActivity.this, stringDecrypt("", 49));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 49)));

            // All four other labels are reset because the previous highlight is not tracked.
            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 49)));
        }

        /**
         * 0.75倍速
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSpeed075(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for 0.75 times, which ServiceHub reaches with index
            // 0.
            self.applySpeed075(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);

        }

        /**
         * Same sequence as applySpeed100, with a multiplier of 0.75f.
         */
        private void applySpeed075(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {


            binding.videoView.setSpeed(0.75f);

            //设置 播放速度倍数 值
            setSpeed(PlayerActivity.this, stringDecrypt("", 49));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 49)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 49)));
        }

        /**
         * 1.25倍速
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSpeed125(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for 1.25 times, which ServiceHub reaches with index
            // 2.
            self.applySpeed125(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);

        }

        /**
         * Same sequence as applySpeed100, with a multiplier of 1.25f.
         */
        private void applySpeed125(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {


            binding.videoView.setSpeed(1.25f);

            //设置 播放速度倍数 值
            setSpeed(PlayerActivity.this, stringDecrypt("", 49));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 49)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 49)));
        }

        /**
         * 1.50倍速
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSpeed150(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for 1.5 times, which ServiceHub reaches with index
            // 3.
            self.applySpeed150(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);

        }

        /**
         * Same sequence as applySpeed100, with a multiplier of 1.50f.
         */
        private void applySpeed150(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            binding.videoView.setSpeed(1.50f);

            //设置 播放速度倍数 值
            setSpeed(PlayerActivity.this, stringDecrypt("", 49));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 49)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 49)));
        }

        /**
         * 2.0倍速
         * @param self              自身
         * @param selectedColor     被选中颜色文本
         * @param deselectOne       未选中颜色文本
         * @param deselectTwo       未选中颜色文本
         * @param deselectThree     未选中颜色文本
         * @param deselectFour      未选中颜色文本
         * @param v                 点击事件视图
         */
        public static void selectSpeed200(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {

            // Forwards to the instance method for 2.0 times, which ServiceHub reaches with index
            // 4.
            self.applySpeed200(selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
        }

        /**
         * Same sequence as applySpeed100, with a multiplier of 2.00f.
         */
        private void applySpeed200(TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, View v) {


            binding.videoView.setSpeed(2.00f);

            //设置 播放速度倍数 值
            setSpeed(PlayerActivity.this, stringDecrypt("", 49));

            // 切换选中颜色文本
            selectedColor.setTextColor(Color.parseColor(stringDecrypt("", 49)));

            deselectOne.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectTwo.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectThree.setTextColor(Color.parseColor(stringDecrypt("", 49)));
            deselectFour.setTextColor(Color.parseColor(stringDecrypt("", 49)));
        }


        /**
         * 倍速选择器
         */
        public static class ServiceHub implements View.OnClickListener {

            /**
             * The speed popup whose instance methods the static select methods call.
             */
            private CustomDrawerPopupView self;

            /**
             * 被选中的控件
             */
            private TextView selectedColor;

            /**
             * 未选中控件1, 2, 3, 4
             */
            private TextView deselectOne;
            private TextView deselectTwo;
            private TextView deselectThree;
            private TextView deselectFour;

            /**
             * Index from 0 to 4 picking the speed; a value outside that range leaves the click
             * without effect.
             */
            private int select;

            public ServiceHub(CustomDrawerPopupView self, TextView selectedColor, TextView deselectOne, TextView deselectTwo, TextView deselectThree, TextView deselectFour, int select) {
                this.self = self;
                this.selectedColor = selectedColor;
                this.deselectOne = deselectOne;
                this.deselectTwo = deselectTwo;
                this.deselectThree = deselectThree;
                this.deselectFour = deselectFour;
                this.select = select;
            }

            @Override
            public void onClick(View v) {
                // The mapping is 0 to 0.75, 1 to 1.0, 2 to 1.25, 3 to 1.5 and 4 to 2.0 times.
                switch (select) {
                    case 0:
                        selectSpeed075(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 1:
                        selectSpeed100(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 2:
                        selectSpeed125(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;
                    case 3:
                        selectSpeed150(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;

                    case 4:
                        selectSpeed200(self, selectedColor, deselectOne, deselectTwo, deselectThree, deselectFour, v);
                        break;

                }
            }

        }

        // 字符串解密方法
        public static String stringDecrypt(String str, int password) {
            // Same decoding steps as the proportion popup's helper, with a different key mask and
            // first-byte constant.
            try {
                int len = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] byteArray = new byte[len];
                for (int i = 0; i < len; i++) {
                    byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                            | "".indexOf(chars[i * 2 + 1]));
                }
                // For password 49 the key is 49 ^ 0x1f = 46.
                byte key = (byte) (password ^ 0x1f);
                // The first byte uses its own fixed constant, and the chained XOR below depends on
                // it.
                byteArray[0] ^= 0x28;
                for (int i = 1; i < len; i++) {
                    byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ key);
                }
                return new String(byteArray, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 点击了返回按钮
     **/
    private void onBackClick(View view) {
        // Makes the title bar's back button behave the same as the system back action.
        onBackPressed();
    }

    /**
     * 点击了播放倍数按钮
     */
    private void openSpeedPopup(View view) {
        // A fresh PopupInfo is built on each open and given to the new popup before show is
        // called.
        PopupInfo popupInfo = new PopupInfo();
        // 从右侧弹出
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.hasShadowBg = false;
        // With no shadow and no dismissal on outside touch, the drawer stays open while the user
        // taps the video area.
        popupInfo.isDismissOnTouchOutside = false;

        // A new popup instance is created on every click, so its onCreate runs again and reads the
        // current speed field.
        BasePopupView basePopupView = new CustomDrawerPopupView(this);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * 点击了播放比例按钮
     */
    private void openProportionPopup(View view) {
        PopupInfo popupInfo = new PopupInfo();
        // 从右侧弹出
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.hasShadowBg = false;
        popupInfo.isDismissOnTouchOutside = false;

        // Also a new instance each time, so the highlight always follows the latest stored
        // proportion.
        BasePopupView basePopupView = new CustomDrawerPopupView1(this);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * Called by BaseActivity with the binding available; the steps below set up the window, the
     * player, the controller and its components, then start playback.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 沉浸式状态栏设置
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Full screen plus FLAG_HIDE_BAR hides the system bars; nothing is applied until init is
        // called.
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();

        // 使用ExoPlayer解码
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());

        // The ExoPlayer factory is installed before the URL is set and before start, so playback
        // uses that decoder.
        binding.videoView.startFullScreen();

        // getStringExtra returns null when the launching intent has no such extra.
        binding.videoView.setUrl(getIntent().getStringExtra(stringDecrypt("", 71)));

        // The controller is built here and filled with components, and it is only attached to the
        // view near the end of this method.
        controller = new StandardVideoController(this);

        VodControlView playbackControlComponent = new VodControlView(this);
        controller.addControlComponent(playbackControlComponent);

        TimeComponent timeComponent = new TimeComponent(this);
        controller.addControlComponent(timeComponent);

        PrepareView prepareComponent = new PrepareView(this);
        controller.addControlComponent(prepareComponent);

        // 标志为真时固定画面比例并加锁定组件，否则加可切换倍速与比例的菜单
        if (getIntent().getBooleanExtra(stringDecrypt("", 71), false)) {
            // In the flag branch the scale is fixed to 16:9 and a lock component is added instead
            // of the menu, so neither popup can be opened.
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
            LockComponent lockComponent = new LockComponent(this);
            controller.addControlComponent(lockComponent);

        } else {
            CustomComponent menuComponent = new CustomComponent(this);
            // The method references bind to this activity, and each tap opens a newly built popup.
            menuComponent.findViewById(R.id.speed).setOnClickListener(PlayerActivity.this::openSpeedPopup);
            menuComponent.findViewById(R.id.proportion).setOnClickListener(PlayerActivity.this::openProportionPopup);

            controller.addControlComponent(menuComponent);

        }

        // The gesture component is added in both branches; the next step decides whether seeking
        // is allowed.
        GestureView gestureComponent = new GestureView(this);
        controller.addControlComponent(gestureComponent);


        // 标志为真时不允许调整进度
        controller.setCanChangePosition(!getIntent().getBooleanExtra(stringDecrypt("", 71), false));


        //自定义播放器内标题栏
        TitleView titleBarComponent = new TitleView(this);
        // The back button inside the player's title view goes to onBackClick, which calls
        // onBackPressed.
        titleBarComponent.findViewById(R.id.back).setOnClickListener(PlayerActivity.this::onBackClick);

        // 设置标题
        titleBarComponent.setTitle(getIntent().getStringExtra(stringDecrypt("", 71)));
        // The title comes from another intent extra and is set before the component is added.
        controller.addControlComponent(titleBarComponent);


        // The controller with all its components is attached before start is called.
        binding.videoView.setVideoController(controller);

        binding.videoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then release frees the player held by the video view.
        binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause here and resume in onResume form a pair, so playback stops while the activity is
        // in the background and continues when it returns.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    /**
     * The static accessors take the activity explicitly, so the popups' comparisons and apply
     * methods share one pair of fields on the activity.
     */
    public static String getProportion(PlayerActivity self) {
        // Returns the last stored proportion value, or the initial value given in the field
        // declaration if nothing has been chosen yet.
        return self.proportion;
    }

    public static String getSpeed(PlayerActivity self) {
        return self.speed;
    }

    public static void setProportion(PlayerActivity self, String proportion) {
        // Overwrites the value with no check against the five known options.
        self.proportion = proportion;
    }

    public static void setSpeed(PlayerActivity self, String speed) {
        // Overwrites the value; these fields live only as long as this activity object.
        self.speed = speed;
    }

    // 字符串解密方法
    public static String stringDecrypt(String str, int password) {
        // Same decoding steps as the popups' helpers, with this class's own constants.
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }
            // For password 71 the key is 71 ^ 0x63 = 36.
            byte key = (byte) (password ^ 0x63);
            byteArray[0] ^= 0x56;
            for (int i = 1; i < len; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ key);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            // The error is printed and an empty string returned, so initActivity and the field
            // initialisers receive a string rather than an exception.
            e.printStackTrace();
            return "";
        }
    }
}
