/*
 * Robolectric checks that a tapped row starts the right activity on two screens built on the
 * shared click class. A notice row in InformFragment opens BrowserActivity, and a movie row in
 * MovieFragment opens MovieSearchActivity. Each fragment is hosted in AaaActivity by
 * TabsTest.host, and its list is laid out before the click.
 */
package com.app.fragment;

import android.os.Bundle;

import com.app.main.AaaActivity;
import com.app.main.BrowserActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.fragment.TabsTest.host;
import static com.app.fragment.TabsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shared click class's kinds as the screens build them (keys are hidden strings, blank at run time). */
@RunWith(RobolectricTestRunner.class)
public class SharedClickKindsTest {

    @Test
    public void noticeOpensTheBrowser() {
        // Activity starts must resolve in the manifest, so the class-name check names a declared
        // screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        InformFragment notices = new InformFragment();
        Bundle args = new Bundle();
        // One notice, as a JSON array in the fragment's arguments, so the list has a first row.
        args.putString("", "[{\"\":\"\"}]");
        notices.setArguments(args);
        AaaActivity activity = host(notices);
        layout(notices.binding.rv);
        notices.binding.rv.getChildAt(0).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movieRowOpensTheSearchScreen() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        MovieFragment movies = new MovieFragment();
        Bundle args = new Bundle();
        args.putString("", "http://127.0.0.1:9/");
        movies.setArguments(args);
        AaaActivity activity = host(movies);
        // The movie list is fed straight into MovieLoadCallback, so the row does not depend on the
        // address in the arguments ever answering.
        new MovieLoadCallback(movies, movies.binding).onSuccess("{\"\":[{\"\":\"Film\"}]}");
        layout(movies.binding.rv);
        movies.binding.rv.getChildAt(0).performClick();
        assertEquals(MovieSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
