/*
 * Shows search results from a second source in a paged list with pull-to-refresh and load-more,
 * alongside one MediaPlayer and a slider. Both listeners build an HttpRequest with a fixed URL and
 * four parameters, including the page number and keyword, and hand the fragment and binding to a
 * callback holder. Static accessors give those holders the private lists, loadable flag, handler,
 * player and slider. A runnable on the handler repeats every second and moves the slider while the
 * player plays. Unlike MusicOneFragment, paging starts at 1, pageIndex has package access rather
 * than static accessors, and no play method is defined here.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import http.HttpRequest;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private String keyword;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * One-based here: loadFirstPage sets it to 1 and loadNextPage raises it before each request,
     * giving pages 1, 2, 3 and so on; package access lets classes in this package use it directly.
     */
    int pageIndex=1;
    private boolean loadable=true;
    private Handler handler =new Handler(Looper.myLooper());
    /**
     * Repeats every 1000 ms and moves the slider only during playback; seekBar has to be assigned
     * through setSeekBar before playback starts.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {

            if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                seekBar.setValue(mediaPlayer.getCurrentPosition());
            }

            handler.postDelayed(this,1000);
        }
    };


    private ArrayList<HashMap<String,Object>> morelistmap=new ArrayList<>();

    public MusicTwoFragment() {
        // Delegates with a null keyword, which this class never replaces afterwards.
        this(null);
    }

    public MusicTwoFragment(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {

        // Caches up to 9999 off-screen rows instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer=new MediaPlayer();

        //下拉刷新配置
        binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding));
        //上啦加载数据配置
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding));

    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Here the base class runs first; the ticker is still removed before the player is
        // released, so no pending tick queries a released player.
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }



    private void loadFirstPage(FragmentMusicTwoBinding binding){

        pageIndex=1;



        HttpRequest holder = new HttpRequest();


        // Fixed endpoint plus four parameters: two fixed name/value pairs, the page number as text
        // and the keyword.
        holder.url= MusicTwoFragment.stringDecrypt("",46);
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),MusicTwoFragment.stringDecrypt("",46));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),String.valueOf(pageIndex));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),MusicTwoFragment.stringDecrypt("",46));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),keyword);
        // The first-page holder receives the fragment and binding and handles the response.
        holder.build().enqueue(new MusicTwoFragmentHolder(this,binding));

    }


    private void loadNextPage(FragmentMusicTwoBinding binding){

        // Raised before the request is built, so the page number sent is the page being appended.
        pageIndex++;


        HttpRequest holder = new HttpRequest();



        holder.url= MusicTwoFragment.stringDecrypt("",46);
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),MusicTwoFragment.stringDecrypt("",46));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),String.valueOf(pageIndex));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),MusicTwoFragment.stringDecrypt("",46));
        holder.addParam(MusicTwoFragment.stringDecrypt("",46),keyword);
        // A separate holder handles responses for appended pages.
        holder.build().enqueue(new MusicTwoFragmentMoreHolder(this,binding));

    }


    private String formatTime(int time) {
        // The int is read as milliseconds since the epoch and formatted in the default time zone.
        Date date = new Date(time);
        return new SimpleDateFormat(MusicTwoFragment.stringDecrypt("",46)).format(date);
    }


    /**
     * Same hex-then-chained-XOR scheme as MusicOneFragment.stringDecrypt, but with different
     * constants mixed into the key and the first byte, so strings encoded for one class do not
     * decode in the other.
     */
    public static String stringDecrypt(String encodeIt,int key) {
        String result = "";
        try {
            //hex 转成 byte
            int len = encodeIt.length() / 2;
            char[] chars = encodeIt.toCharArray();
            String hexStr = "";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each character becomes its index in the lookup string; the first of each pair is
                // shifted four bits into the high half.
                bytes[i] = (byte)(hexStr.indexOf(chars[i * 2]) << 4 | hexStr.indexOf(chars[i * 2 + 1]));
            }
            //逐字节异或解码

            key ^= 0x1c;

            byte  b = (byte) (bytes[0]^0x59);

            bytes[0]=b;

            for (int i = 1; i < bytes.length; i++) {
                // Each byte is XORed with the previous decoded byte and the adjusted key.
                b = (byte) (bytes[i]^ b^key);
                bytes[i] = b;
            }


            result = new String(bytes, "");

        } catch (Exception e) {
            // Failures are printed and the initial result is returned.
            e.printStackTrace();
        }
        return result;
    }


    //供回调类访问私有成员
    public static Handler getHandler(MusicTwoFragment fragment) {
        return fragment.handler;
    }

    public static boolean getLoadable(MusicTwoFragment fragment) {
        return fragment.loadable;
    }

    public static ArrayList getListmap(MusicTwoFragment fragment) {
        return fragment.listmap;
    }

    public static MediaPlayer getMediaPlayer(MusicTwoFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(MusicTwoFragment fragment) {
        return fragment.morelistmap;
    }

    public static Runnable getRunnable(MusicTwoFragment fragment) {
        return fragment.runnable;
    }

    public static Slider getSeekBar(MusicTwoFragment fragment) {
        return fragment.seekBar;
    }

    public static void setLoadable(MusicTwoFragment fragment, boolean loadable) {
        fragment.loadable = loadable;
    }

    /**
     * Replacing the reference leaves callers holding the old raw list detached from later changes.
     */
    public static void setListmap(MusicTwoFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MusicTwoFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    public static void setSeekBar(MusicTwoFragment fragment, Slider seekBar) {
        fragment.seekBar = seekBar;
    }

    public static String formatTimeOf(MusicTwoFragment fragment, int time) {
        return fragment.formatTime(time);
    }

    /**
     * Captures HashMap<String, Object> for Gson through a TypeToken subclass.
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {}
    }

    /**
     * Captures ArrayList<String> for Gson in the same way.
     */
    static class StringListTypeToken extends TypeToken<ArrayList<String>> {
        public StringListTypeToken() {}
    }
}
