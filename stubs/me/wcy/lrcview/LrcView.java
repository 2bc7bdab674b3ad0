// Stand-in for LrcView, which no registry serves: shows "[mm:ss.xx]line" lyrics around the line playing now.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends TextView {
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)\\]");
    private final TreeMap<Long, String> lines = new TreeMap<>();

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadLrc(String lrc) {
        lines.clear();
        for (String row : lrc.split("\r?\n")) {
            Matcher m = TAG.matcher(row);
            int end = 0;
            List<Long> times = new ArrayList<>();
            while (m.find() && m.start() == end) {
                times.add(Long.parseLong(m.group(1)) * 60000 + (long) (Double.parseDouble(m.group(2)) * 1000));
                end = m.end();
            }
            for (Long time : times) lines.put(time, row.substring(end).trim());
        }
        updateTime(0);
    }

    public void updateTime(long time) {
        Long now = lines.floorKey(time);
        int current = now == null ? -1 : lines.headMap(now).size();
        SpannableStringBuilder text = new SpannableStringBuilder();
        int i = 0;
        for (Map.Entry<Long, String> line : lines.entrySet()) {
            // Shows at most seven lines as text with the current one bold; LrcView itself draws
            // all lines on a canvas and scrolls smoothly to the current one.
            if (Math.abs(i - Math.max(current, 0)) <= 3) {
                int start = text.length();
                text.append(line.getValue()).append('\n');
                if (i == current) text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), 0);
            }
            i++;
        }
        setText(text);
    }
}
