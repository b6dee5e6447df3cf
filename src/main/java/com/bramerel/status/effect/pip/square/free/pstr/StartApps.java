/*
 * Shows a launch screen with a grid of thumbnails that open store pages, a start button and a
 * privacy link. onCreate fills the static data field first, and the adapter also reads that field,
 * so the order matters. It then wires the grid and the click handlers. Tapping a tile opens its
 * link only when an active, connected network is found; otherwise a short toast appears.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity {

	MoreAppAdapter adapter;
	GridView grid;
	public static List<Data> data;
	ImageView iv_start, iv_privacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView or Android throws, so the
		// no-title and fullscreen setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startapp);

		MyCustomGCM.myGCM(StartApps.this, "fagPQP", "PIP Quotes Photo (FAG)");

		iv_start = (ImageView) findViewById(R.id.iv_start);
		iv_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Start opens Splash, and finish removes this screen so Back from Splash does not
				// return here.
				Intent i = new Intent(getApplicationContext(), Splash.class);
				startActivity(i);
				finish();

			}
		});

		iv_privacy = (ImageView) findViewById(R.id.iv_privacy);
		iv_privacy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The link opens in whatever app handles the view intent.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://privacy.example/privacy-policy/"));
				startActivity(intent);

			}
		});

		// This must run before the adapter is built, because MoreAppAdapter reads StartApps.data
		// for its image ids.
		data = fill_with_data();

		grid = (GridView) findViewById(R.id.startappgrid);
		adapter = new MoreAppAdapter(this, data);
		grid.setAdapter(adapter);

		// This aims for two rows by using half the entry count, rounded up, as the column count.
		// For example, 21 entries give ceil(10.5) = 11 columns.
		int cols = (int) Math.ceil((double) data.size() / 2);
		grid.setNumColumns(cols);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

				if (isonline() == true) {

					Intent i = new Intent(Intent.ACTION_VIEW);
					// The position maps straight to an index in data, because the adapter's count
					// and images come from that same list.
					i.setData(Uri.parse(data.get(position).getTxt()));
					startActivity(i);

				} else {

					Toast.makeText(StartApps.this, "No Internet", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}


	/**
	 * Builds a new list on every call, replaces the static field and returns the list. The entry
	 * order sets each tile's image and the link its position opens. There are 21 entries, each
	 * pairing a drawable with a store URL.
	 */
	public List<Data> fill_with_data() {

		data = new ArrayList<>();

		data.add(new Data(R.drawable.app1, "https://play.google.com/store/apps/details?id=com.free.god.my.ringtone.maker.pstr"));
		data.add(new Data(R.drawable.app2, "https://play.google.com/store/apps/details?id=com.pip.square.photo.projection.pstr"));
		data.add(new Data(R.drawable.app3, "https://play.google.com/store/apps/details?id=com.bramerel.albums.mixer.pstr"));
		data.add(new Data(R.drawable.app4, "https://play.google.com/store/apps/details?id=com.my.god.name.text.editor.pstr"));
		data.add(new Data(R.drawable.app5, "https://play.google.com/store/apps/details?id=com.god.myphone.screen.lock.pstr"));
		data.add(new Data(R.drawable.app6, "https://play.google.com/store/apps/details?id=com.free.secret.applock.master.android.pstr"));
		data.add(new Data(R.drawable.app7, "https://play.google.com/store/apps/details?id=com.fl.farm.tractor.drive.pstr"));
		data.add(new Data(R.drawable.app8, "https://play.google.com/store/apps/details?id=com.mybirthday.wising.card.maker.pstr"));
		data.add(new Data(R.drawable.app9, "https://play.google.com/store/apps/details?id=com.allfile.supported.free.android.video.player.pstr"));
		data.add(new Data(R.drawable.app10, "https://play.google.com/store/apps/details?id=com.free.game.sky.force.shooter.pstr"));
		data.add(new Data(R.drawable.app11, "https://play.google.com/store/apps/details?id=com.mybest.emoji.photomaker.pstr"));
		data.add(new Data(R.drawable.app12, "https://play.google.com/store/apps/details?id=com.freeaudioplr.pstr"));
		data.add(new Data(R.drawable.app13, "https://play.google.com/store/apps/details?id=com.best.hd.videoconverter.pstr"));
		data.add(new Data(R.drawable.app14, "https://play.google.com/store/apps/details?id=com.fl.speed.jet.ski.city.canal"));
		data.add(new Data(R.drawable.app15, "https://play.google.com/store/apps/details?id=com.world.festval.celebration.status.pstr"));
		data.add(new Data(R.drawable.app16, "https://play.google.com/store/apps/details?id=com.fl.free.game.racing.car.drive.pstr"));
		data.add(new Data(R.drawable.app17, "https://play.google.com/store/apps/details?id=com.fl.desert.car.drifting.pstr"));
		data.add(new Data(R.drawable.app18, "https://play.google.com/store/apps/details?id=com.myfree.game.hoverboard.pstr"));
		data.add(new Data(R.drawable.app19, "https://play.google.com/store/apps/details?id=com.terrific.racing.road.free.game"));
		data.add(new Data(R.drawable.app20, "https://play.google.com/store/apps/details?id=com.marriage.biodata.maker.pstr"));
		data.add(new Data(R.drawable.app21, "https://play.google.com/store/apps/details?id=com.free.android.god.ringtone.cutter.pstr"));

		return data;
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. A null active network short-circuits to false, and the active network is queried
	 * up to three times.
	 */
	private boolean isonline() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}
}
