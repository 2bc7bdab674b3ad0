/*
 * Shows music search results in a paged list with pull-to-refresh and load-more, and plays a
 * chosen track through one MediaPlayer. The refresh listener resets the page counter and the
 * load-more listener advances it; each sends a GET request whose callback object receives this
 * fragment and the view binding. The static accessors near the end let those callbacks read and
 * replace the private lists, page counter, loadable flag, handler, player and slider. A runnable
 * on the handler moves the slider to the player's position once per second while it plays.
 * onDestroyView stops that runnable before releasing the player.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.qqkd6.base.BaseFragment;
import com.app.qqkd6.databinding.FragmentMusicOneBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import http.HttpRequest;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {
    /**
     * Search term placed in every page URL and in a header of the play request; it is null after
     * the no-arg constructor until refresh assigns it.
     */
    private String keyword;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * Zero-based page number: loadFirstPage resets it to 0 and each loadNextPage raises it before
     * sending, so requests go out for pages 0, 1, 2 and so on.
     */
    private int pageIndex=0;
    private boolean loadable=true;
    private Handler handler =new Handler(Looper.myLooper());
    /**
     * Reschedules itself on the handler every 1000 ms for as long as it stays posted, but moves
     * the slider only while the player is playing; seekBar has to be assigned through setSeekBar
     * before playback starts.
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


    /**
     * Second result list, reached only through getMorelistmap and setMorelistmap; nothing in this
     * class reads it directly.
     */
    private ArrayList<HashMap<String,Object>> morelistmap=new ArrayList<>();

    public MusicOneFragment() {
    }

    public MusicOneFragment(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {

             // Keeps up to 9999 off-screen item views cached instead of recycling them, so rows
             // already shown are not rebound, at the cost of memory.
             binding.rv.setItemViewCacheSize(9999);
             // Created once per view and released in onDestroyView, so the player lives exactly as
             // long as the view.
             mediaPlayer=new MediaPlayer();

             //下拉刷新配置
             binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding));
             //上啦加载数据配置
             binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding));

    }

    @Override
    public void lazyLoad() {
         // Fires the refresh listener, so the first page is only requested once lazyLoad runs.
         binding.srl.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Removing the ticker before release keeps a pending tick from querying a released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    public void refresh(String keyWord){

         // Stored before autoRefresh so that loadFirstPage, reached through the refresh listener,
         // builds its URL with the new term.
         this.keyword=keyWord;
         binding.srl.autoRefresh();
    }



    private void loadFirstPage(FragmentMusicOneBinding binding){

        pageIndex=0;


        // The URL joins fixed text, the page number, more fixed text, the keyword and a suffix;
        // Java string concatenation turns a null keyword into the text null.
        HttpRequest.get(MusicOneFragment.stringDecrypt("",16)+pageIndex+MusicOneFragment.stringDecrypt("",16)+keyword+MusicOneFragment.stringDecrypt("",16),null,null)
                .enqueue(new MusicOneRefreshTask(this,binding));

    }


    private void loadNextPage(FragmentMusicOneBinding binding){

        // Raised before the request is built, so the URL and the callback both refer to the page
        // just requested.
        pageIndex++;


        HttpRequest.get(MusicOneFragment.stringDecrypt("",16)+pageIndex+MusicOneFragment.stringDecrypt("",16)+keyword+MusicOneFragment.stringDecrypt("",16),null,null)
                .enqueue(new MusicOneLoadMoreTask(this,binding));

    }



    private void playMusic(HashMap<String,Object> objectHashMap){


        HttpRequest conn=new HttpRequest();
        // The track URL wraps a value looked up in the selected result map.
        conn.url=stringDecrypt("",16)+objectHashMap.get(stringDecrypt("",16))+stringDecrypt("",16);
        // This header carries the default WebView user agent, which is why the fragment's context
        // is needed here.
        conn.addHeader(stringDecrypt("",16), WebSettings.getDefaultUserAgent(context));
        conn.addHeader(stringDecrypt("",16), stringDecrypt("",16)+keyword);
        // The response is handled by MusicLoadCallback, which receives this fragment and the
        // selected map.
        conn.build().enqueue(new MusicLoadCallback(0,this,objectHashMap));

    }


    private String formatTime(int time) {
        // The int is read as milliseconds since the epoch; for example 65000 becomes a Date 65
        // seconds after it, which the pattern then formats in the default time zone.
        Date date = new Date(time);
        return new SimpleDateFormat(MusicOneFragment.stringDecrypt("",16)).format(date);
    }


    /**
     * Turns pairs of characters into bytes by each character's position in a lookup string, then
     * undoes a chained XOR: the first byte is XORed with a fixed constant, and each later byte
     * with the previous decoded byte and the adjusted key. The bytes become text in the named
     * charset; on any exception the trace is printed and the initial result is returned.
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
                bytes[i] = (byte)(hexStr.indexOf(chars[i * 2]) << 4 | hexStr.indexOf(chars[i * 2 + 1]));
            }
            //逐字节异或解码

            key ^= 0x32;

            byte b = (byte) (bytes[0]^0x3d);

            bytes[0]=b;

            for (int i = 1; i < bytes.length; i++) {
                // Chaining on the already decoded previous byte makes each output depend on every
                // byte before it.
                b = (byte) (bytes[i]^ b^key);
                bytes[i] = b;
            }


            result = new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    //供回调类访问私有成员
    public static Handler getHandler(MusicOneFragment fragment) {
        return fragment.handler;
    }

    public static boolean getLoadable(MusicOneFragment fragment) {
        return fragment.loadable;
    }

    /**
     * Raw ArrayList types bypass generic checks; setListmap swaps the reference, so anyone still
     * holding the old list no longer sees changes made after the swap.
     */
    public static ArrayList getListmap(MusicOneFragment fragment) {
        return fragment.listmap;
    }

    public static MediaPlayer getMediaPlayer(MusicOneFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(MusicOneFragment fragment) {
        return fragment.morelistmap;
    }

    public static int getPageIndex(MusicOneFragment fragment) {
        return fragment.pageIndex;
    }

    public static Runnable getRunnable(MusicOneFragment fragment) {
        return fragment.runnable;
    }

    public static Slider getSeekBar(MusicOneFragment fragment) {
        return fragment.seekBar;
    }

    public static void setLoadable(MusicOneFragment fragment, boolean loadable) {
        fragment.loadable = loadable;
    }

    public static void setListmap(MusicOneFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MusicOneFragment fragment, ArrayList morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    public static void setPageIndex(MusicOneFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
    }

    public static void setSeekBar(MusicOneFragment fragment, Slider seekBar) {
        fragment.seekBar = seekBar;
    }

    public static String formatTimeOf(MusicOneFragment fragment, int time) {
        return fragment.formatTime(time);
    }

    public static void playMusicOf(MusicOneFragment fragment, HashMap map) {
        fragment.playMusic(map);
    }

    /**
     * Gson reads generic type arguments from a TypeToken subclass; this one captures
     * HashMap<String, Object>.
     */
    static class MapTypeToken extends TypeToken<HashMap<String, Object>> {
        public MapTypeToken() {}
    }

    /**
     * Captures a list of such maps for Gson in the same way.
     */
    static class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
        public ListTypeToken() {}
    }
}
