package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

import mobi.smartools.statussaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(String... names) throws IOException {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        for (String name : names) {
            new File(folder, name).createNewFile();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsTheFilesAndATapOpensOne() throws IOException {
        MainActivity activity = start("a.jpg", "b.mp4");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyText).getVisibility());
        assertEquals(2, list.getChildCount());
        View jpg = list.findViewHolderForAdapterPosition(0).itemView;
        View mp4 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, jpg.findViewById(R.id.type_ico).getVisibility());
        assertEquals(View.VISIBLE, mp4.findViewById(R.id.type_ico).getVisibility());

        mp4.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("b.mp4", uri.getLastPathSegment());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // the mp4's holder, reused for the jpg, hides the type icon again
        MediaAdapter adapter = (MediaAdapter) list.getAdapter();
        adapter.onBindViewHolder(list.getChildViewHolder(mp4), 0);
        assertEquals(View.GONE, mp4.findViewById(R.id.type_ico).getVisibility());
        // a tap on an item being removed, before the next layout, opens nothing
        adapter.items.remove(1);
        adapter.notifyItemRemoved(1);
        mp4.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() throws IOException {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void loadedBannerShiftsContentAndButton() throws IOException {
        MainActivity activity = start();
        AdView adView = activity.findViewById(R.id.adView);
        adView.getAdListener().onAdLoaded();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.topContainer).getVisibility());
        assertEquals(120, activity.findViewById(R.id.contentContainer).getPaddingBottom());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.fab).getLayoutParams();
        assertEquals(32, margins.leftMargin);
        assertEquals(32, margins.topMargin);
        assertEquals(32, margins.rightMargin);
        assertEquals(120, margins.bottomMargin);
    }
}
