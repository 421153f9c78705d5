package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mobi.smartools.statussaver.R;

/**
 * The start: lists the media folder's files in a grid, opens a tapped one, and loads the banner.
 */
public class MainActivity extends AppCompatActivity implements MediaAdapter.OnItemClickListener {

    public final ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MediaAdapter adapter = new MediaAdapter(this, items, R.layout.media_item);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new EmptyStateObserver(recyclerView, findViewById(R.id.emptyText)));
        File[] files = getExternalFilesDir(null).listFiles();
        Arrays.sort(files);
        for (File file : files) {
            items.add(new MediaItem(file.getName(), file));
        }
        adapter.notifyItemRangeInserted(0, items.size());

        AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new AdBanner(findViewById(R.id.topContainer), findViewById(R.id.contentContainer),
                this, findViewById(R.id.fab), findViewById(R.id.adLayout), getString(R.string.banner_ad_unit_id)));
        adView.loadAd();
    }

    @Override
    public void onItemClick(View itemView, int position, MediaItem file) {
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file.file));
        startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
