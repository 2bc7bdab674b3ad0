/*
 * Plays a video by sending a user-entered ID to a selectable parse API, and lists entries from
 * FirstActivity.movies that open VideoParseBrowserActivity when tapped. initActivity wires an
 * ExoPlayer-backed VideoView to a StandardVideoController, and the controller's extra component
 * opens right-side drawers for playback speed and screen scale. The two drawer classes are inner
 * classes that read and write the activity's speed and proportion fields and its video view. The
 * search button validates the input and hands it to getVideoUrl, which configures and starts the
 * shared RequestHolder. The menu item picks the API from FirstActivity.movies_api, and the player
 * follows the activity's pause, resume and destroy callbacks.
 */
package com.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.qqkd6.adapter.VideoParseAdapter;
import com.app.qqkd6.base.BaseActivity;
import com.app.qqkd6.base.BaseAdapter;
import com.app.qqkd6.base.BaseConsumer;
import com.app.qqkd6.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import component.BatteryComponent;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import com.lxj.xpopup.enums.PopupPosition;
import parse.ParseContext;
import request.RequestHandler;
import request.RequestHolder;
import ViewHelper.CacheCleaner;
import widget.CustomComponent;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
	/**
	 * Built once in initActivity and attached to the video view, so every control component must
	 * be added before setVideoController runs.
	 */
	private StandardVideoController controller;
	/**
	 * URL prefix of the current parse API; it starts as entry 0 of movies_api, is replaced in
	 * onApiChosen, and has the video ID appended to it in getVideoUrl.
	 */
	private String api;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Index in movies_api of the API held in api; it starts at 0 to match api's first value, and
	 * the chooser dialog uses it to preselect the current item.
	 */
	private int position = 0;
	/**
	 * Marker for the chosen speed; each speed handler writes it, and the speed drawer compares
	 * against it on creation to recolor the current row.
	 */
	private String speed = stringDecrypt("", 58);
	/**
	 * Marker for the chosen scale; each scale handler writes it, and the scale drawer reads it the
	 * same way the speed drawer reads speed.
	 */
	private String proportion = stringDecrypt("", 58);
	
	/**
	 * Needs FirstActivity.movies_api to hold at least one entry, because api is read from get(0)
	 * and an empty list throws IndexOutOfBoundsException.
	 */
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Dark bar icons unless the device is in night mode
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 58));
		binding.toolbar.setSubtitle(stringDecrypt("", 58));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				onBackClick(_view);
			}
		});
		// The player factory is set before the controller is attached and before any request can
		// start playback, so later playback goes through ExoPlayer.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new BatteryComponent(this));
		controller.addControlComponent(new GestureView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new CompleteView(this));
		
		
		// The component's layout must contain R.id.proportion and R.id.speed; if either is
		// missing, findViewById returns null and setting the listener throws.
		CustomComponent customComponent = new CustomComponent(this);
		customComponent.findViewById(R.id.proportion).setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				showScaleDrawer(_view);
			}
		});
		customComponent.findViewById(R.id.speed).setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				showSpeedDrawer(_view);
			}
		});
		controller.addControlComponent(customComponent);
		
		// Attached only after all six components are added, so the controller is complete when the
		// view takes it.
		binding.videoview.setVideoController(controller);
		api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 58)));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Clears the error that onSearchClick shows for empty input as soon as the user
				// starts editing again.
				binding.textInputLayout1.setErrorEnabled(false);
			}
			
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		binding.fab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				onSearchClick(_view);
			}
		});
		binding.textInputLayout1.setEndIconOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				onPasteClick(_view);
			}
		});
		// Animates the next layout change of the list, which includes the adapter being set just
		// below.
		TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
		// The adapter shows the FirstActivity.movies list itself, not a copy made here.
		BaseAdapter<HashMap<String, Object>> moviesAdapter = new VideoParseAdapter(FirstActivity.movies);
		moviesAdapter.setOnItemClickListener(new BaseConsumer<HashMap<String, Object>>() {
			// Forwards the tapped row's map to the private handler, which opens the browser
			// screen.
			public void onItemClick(View _view, HashMap _item, int _position) {
				VideoParseActivity.this.onItemClick(_view, _item, _position);
			}
		});
		binding.moviesRv.setAdapter(moviesAdapter);
	}
	
	
	@Override
	public void onBackPressed() {
		// Back only leaves the screen when the player is not full screen; in full screen, the
		// first back press only exits full screen.
		if (!binding.videoview.isFullScreen()) {
			super.onBackPressed();
			supportFinishAfterTransition();
		}
		else {
			// Walks the context to find the hosting Activity; if none is found, full screen is
			// left as it is.
			Activity activity = PlayerUtils.scanForActivity(context);
			if ((activity != null) && binding.videoview.isFullScreen()) {
				// Clears any orientation that full screen forced before the view shrinks back.
				activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				binding.videoview.stopFullScreen();
			}
		
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Item id 0 is the value onOptionsItemSelected tests to open the API chooser.
		MenuItem Menu_Item0 = menu.add(0, 0, 0 ,stringDecrypt("", 58));
		Menu_Item0.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player when the activity goes away; getVideoUrl also releases it before each
		// new request.
		binding.videoview.release();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int _id = item.getItemId();
		if (_id == 0) {
			// Labels are built from movies_api in list order, so a dialog index is also a
			// movies_api index, which onApiChosen relies on.
			String[] moivesList = new String[FirstActivity.movies_api.size()];
			for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
				moivesList[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 58)));
			}
			

			// The choice list has no listener, so tapping an item only marks it; the API changes
			// only when the positive button is pressed, and the negative button just closes the
			// dialog.
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
					.setPositiveButton(stringDecrypt("", 58), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int _which) {
							onApiChosen(dialog, _which);
						}
					})
					.setNegativeButton(stringDecrypt("", 58), null)
					.setSingleChoiceItems(moivesList, position, null)
					.create();
			dialog.setTitle(stringDecrypt("", 58));
			dialog.show();
		}
		// Always returns the superclass result, including for item 0.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses playback while the activity is in the background; onResume resumes it.
		binding.videoview.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}
	
	/**
	 * Static forwarders that call the matching private handler on the activity passed as the first
	 * argument.
	 */
	static void onBackClick(VideoParseActivity a, View v) { a.onBackClick(v); }
	static void showSpeedDrawer(VideoParseActivity a, View v) { a.showSpeedDrawer(v); }
	static void showScaleDrawer(VideoParseActivity a, View v) { a.showScaleDrawer(v); }
	static void onSearchClick(VideoParseActivity a, View v) { a.onSearchClick(v); }
	static void onPasteClick(VideoParseActivity a, View v) { a.onPasteClick(v); }
	public static void onItemClick(VideoParseActivity a, View v, HashMap<String, Object> data, int position) { a.onItemClick(v, data, position); }
	
	/**
	 * The toolbar arrow takes the same path as the system back key, so it also exits full screen
	 * first.
	 */
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	/**
	 * A new drawer is created on each tap, so its highlight comes from the speed field and not
	 * from an earlier drawer; it slides in from the right, dims the background and closes on an
	 * outside touch.
	 */
	private void showSpeedDrawer(View _view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasShadowBg = true;
		popupInfo.isDismissOnTouchOutside = true;
		
		BasePopupView popupView = new CustomDrawerPopupView(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}
	
	private void showScaleDrawer(View _view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasShadowBg = true;
		popupInfo.isDismissOnTouchOutside = true;
		
		BasePopupView popupView = new CustomDrawerPopupView1(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}
	
	
	
	
	/**
	 * Speed drawer; as a non-static inner class, it shares speed and binding with the activity.
	 * Its unqualified stringDecrypt calls resolve to its own stringDecrypt, not the outer one.
	 */
	public class CustomDrawerPopupView extends DrawerPopupView {
		
		
		public CustomDrawerPopupView(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId(){
			// The layout must provide drawer_text1 to drawer_text5 and drawer_row1 to drawer_row5,
			// which onCreate looks up.
			return R.layout.dialog_speed;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			// Through the row handlers, the five labels stand for 0.75x, 1x, 1.25x, 1.5x and 2x,
			// in that order.
			TextView btn1 = (TextView) findViewById(R.id.drawer_text1);
			TextView btn1x25 = (TextView) findViewById(R.id.drawer_text2);
			TextView btn2 = (TextView) findViewById(R.id.drawer_text3);
			TextView btn2x25 = (TextView) findViewById(R.id.drawer_text4);
			TextView btn3 = (TextView) findViewById(R.id.drawer_text5);
			// Restores the highlight for the speed chosen earlier, since this drawer instance is
			// newly built.
			if ((speed.equals(stringDecrypt("", 53)))) {
				btn1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			}
			if ((speed.equals(stringDecrypt("", 53)))) {
				btn1x25.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			}
			if ((speed.equals(stringDecrypt("", 53)))) {
				btn2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			}
			if ((speed.equals(stringDecrypt("", 53)))) {
				btn2x25.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			}
			if ((speed.equals(stringDecrypt("", 53)))) {
				btn3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			}
			
			// The first view passed is the one that was chosen
			findViewById(R.id.drawer_row1).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					// Each row passes its own label first and the other four after it; for
					// example, row 3 passes btn2, then btn1x25, btn1, btn2x25 and btn3.
					onSpeed075xClick(btn1, btn1x25, btn2, btn2x25, btn3, _view);
				}
			});
			findViewById(R.id.drawer_row2).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onSpeed1xClick(btn1x25, btn1, btn2, btn2x25, btn3, _view);
				}
			});
			findViewById(R.id.drawer_row3).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onSpeed125xClick(btn2, btn1x25, btn1, btn2x25, btn3, _view);
				}
			});
			findViewById(R.id.drawer_row4).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onSpeed15xClick(btn2x25, btn1x25, btn2, btn1, btn3, _view);
				}
			});
			findViewById(R.id.drawer_row5).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onSpeed2xClick(btn3, btn1x25, btn2, btn2x25, btn1, _view);
				}
			});
			
		}
		
		
		
		/**
		 * Sets 0.75x on the activity's player and records the choice in speed. The first label
		 * gets the chosen color and the other four get a second color, and the other speed
		 * handlers below repeat this pattern.
		 */
		void onSpeed075xClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setSpeed((float) 0.75);
			speed = stringDecrypt("", 53);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 53)));
		}
		
		
		void onSpeed1xClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setSpeed((float) 1.0);
			speed = stringDecrypt("", 53);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 53)));
		}
		
		
		void onSpeed125xClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setSpeed((float) 1.25);
			speed = stringDecrypt("", 53);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 53)));
		}
		
		
		void onSpeed15xClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setSpeed((float) 1.5);
			speed = stringDecrypt("", 53);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 53)));
		}
		
		
		void onSpeed2xClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setSpeed((float) 2.0);
			speed = stringDecrypt("", 53);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 53)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 53)));
		}
		
		
		/**
		 * Builds a string in steps: each pair of input characters becomes one byte, with the first
		 * character's position in a lookup string as the high four bits and the second's as the
		 * low four bits. The first byte is XORed with 66. Each later byte is XORed with the
		 * already transformed previous byte and with the key reduced to a byte; for example, pw 53
		 * gives key 53 ^ 4 = 49. Any exception, such as one from a null input, is printed, and an
		 * empty string is returned.
		 */
		public static String stringDecrypt(String str, int pw) {
			try {
				// A trailing unpaired character is ignored because the length is halved with
				// integer division.
				int len = str.length() / 2;
				char[] charArray = str.toCharArray();
				byte[] b = new byte[len];
				for (int i = 0; i < len; i++) {
					int j = i * 2;
					b[i] = (byte) ("".indexOf(charArray[j]) << 4 | "".indexOf(charArray[j + 1]));
				}
				pw = (byte) (pw ^ 4);
				b[0] = (byte) (b[0] ^ 66);
				for (int i = 1; i < len; i++) {
					b[i] = (byte) (b[i] ^ b[i - 1] ^ pw);
				}
				return new String(b, "");
			} catch (Exception e2) {
				e2.printStackTrace();
				return "";
			}
		}
	}
	
	
	/**
	 * Scale drawer; it follows the speed drawer's pattern, but works on proportion and the view's
	 * scale type and uses its own stringDecrypt variant.
	 */
	public class CustomDrawerPopupView1 extends DrawerPopupView {
		
		
		public CustomDrawerPopupView1(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId(){
			return R.layout.dialog_proportion;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			// Through the row handlers, the five labels stand for default, 16:9, original, match
			// parent and center crop, in that order.
			TextView btn01 = (TextView) findViewById(R.id.drawer_text1);
			TextView btn11 = (TextView) findViewById(R.id.drawer_text2);
			TextView btn21 = (TextView) findViewById(R.id.drawer_text3);
			TextView btn31 = (TextView) findViewById(R.id.drawer_text4);
			TextView btn41 = (TextView) findViewById(R.id.drawer_text5);
			if ((proportion.equals(stringDecrypt("", 97)))) {
				btn01.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			}
			if ((proportion.equals(stringDecrypt("", 97)))) {
				btn11.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			}
			if ((proportion.equals(stringDecrypt("", 97)))) {
				btn21.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			}
			if ((proportion.equals(stringDecrypt("", 97)))) {
				btn31.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			}
			if ((proportion.equals(stringDecrypt("", 97)))) {
				btn41.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			}
			// The first view passed is the one that was chosen
			findViewById(R.id.drawer_row1).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onDefaultScaleClick(btn01, btn11, btn21, btn31, btn41, _view);
				}
			});
			findViewById(R.id.drawer_row2).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onRatio16x9Click(btn11, btn01, btn21, btn31, btn41, _view);
				}
			});
			findViewById(R.id.drawer_row3).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onOriginalScaleClick(btn21, btn11, btn01, btn31, btn41, _view);
				}
			});
			findViewById(R.id.drawer_row4).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onMatchParentScaleClick(btn31, btn11, btn21, btn01, btn41, _view);
				}
			});
			findViewById(R.id.drawer_row5).setOnClickListener(new View.OnClickListener() {
				public void onClick(View _view) {
					onCenterCropScaleClick(btn41, btn11, btn21, btn31, btn01, _view);
				}
			});
		}
		
		
		
		/**
		 * Applies the default scale type, records it in proportion, and colors the chosen label
		 * apart from the other four, as each scale handler below does.
		 */
		void onDefaultScaleClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
			proportion = stringDecrypt("", 97);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 97)));
		}
		
		
		void onRatio16x9Click(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
			proportion = stringDecrypt("", 97);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 97)));
		}
		
		
		void onOriginalScaleClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
			proportion = stringDecrypt("", 97);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 97)));
		}
		
		
		void onMatchParentScaleClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
			proportion = stringDecrypt("", 97);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 97)));
		}
		
		
		void onCenterCropScaleClick(TextView _param1, TextView _param2, TextView _param3, TextView _param4, TextView _param5, View _view) {
			VideoParseActivity.this.binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
			proportion = stringDecrypt("", 97);
			_param1.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param2.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param3.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param4.setTextColor(Color.parseColor(stringDecrypt("", 97)));
			_param5.setTextColor(Color.parseColor(stringDecrypt("", 97)));
		}
		
		
		/**
		 * Same pairing and chaining steps as the speed drawer's version, but with key pw ^ 66 and
		 * a first-byte mask of 85; for example, pw 97 gives key 97 ^ 66 = 35.
		 */
		public static String stringDecrypt(String str, int pw) {
			try {
				int len = str.length() / 2;
				char[] charArray = str.toCharArray();
				byte[] b = new byte[len];
				for (int i = 0; i < len; i++) {
					int j = i * 2;
					b[i] = (byte) ("".indexOf(charArray[j]) << 4 | "".indexOf(charArray[j + 1]));
				}
				pw = (byte) (pw ^ 66);
				b[0] = (byte) (b[0] ^ 85);
				for (int i = 1; i < len; i++) {
					b[i] = (byte) (b[i] ^ b[i - 1] ^ pw);
				}
				return new String(b, "");
			} catch (Exception e2) {
				e2.printStackTrace();
				return "";
			}
		}
	}
	
	/**
	 * Only non-empty text reaches getVideoUrl; empty input shows an error on the layout until the
	 * text watcher clears it.
	 */
	private void onSearchClick(View _view) {
		if (!(TextUtils.isEmpty((String.valueOf(binding.textInputEditText.getText()))))) {
			getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
		}
		else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("", 58));
		}
	}
	
	
	private void onPasteClick(View _view) {
		// Replaces the field's whole text with what the clipboard helper returns; the user still
		// has to press search.
		binding.textInputEditText.setText(CacheCleaner.readClipboard(context));
	}
	
	
	private void getVideoUrl(String api, String videoId) {
		// Hides the keyboard and releases the current playback before the new request, so the old
		// video stops first.
		CacheCleaner.hideKeyboard(context);
		binding.videoview.release();
		Toast.makeText(context, stringDecrypt("", 58), Toast.LENGTH_SHORT).show();
		// The context is cast to Activity, so a context of any other type would throw
		// ClassCastException here.
		Activity activity = (Activity) context;
		// One shared request holder is reused for every parse request
		if (RequestHolder.instance == null) {
			// The holder is constructed only when no instance exists, so later calls reuse the one
			// built with the first activity that got here.
			RequestHolder.instance = new RequestHolder(activity);
		}
		RequestHolder requestHolder = RequestHolder.instance;
		// Every request overwrites the timeout, user agent, parse context, handler and URL on the
		// shared holder, so values from an earlier request do not carry over.
		requestHolder.timeout = 15000L;
		RequestHolder.userAgent = WebSettings.getDefaultUserAgent(context);
		requestHolder.parseContext = new ParseContext(this);
		requestHolder.handler = new RequestHandler();
		// Plain concatenation with no separator or encoding: api "A" and ID "B" give "AB".
		requestHolder.url = api + videoId;
		requestHolder.start();
	}
	
	
	private void onItemClick(View _view, HashMap<String, Object> _data, int _position) {
		// Opens the browser screen with one value from the tapped row's map as a string extra;
		// because of String.valueOf, a missing key is sent as the text "null".
		startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("", 58), String.valueOf(_data.get(stringDecrypt("", 58)))));
	}
	
	
	private void onApiChosen(DialogInterface dialog, int _position) {
		// Reads the checked row from the dialog's list, because _position is the pressed button's
		// id, not a list index; -1 means no row was checked, and nothing changes then.
		int checkedItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
		if (checkedItem != -1) {
			api = String.valueOf(FirstActivity.movies_api.get(checkedItem).get(stringDecrypt("", 58)));
			// Stored so that the next time the chooser opens, it preselects this API.
			position = checkedItem;
			Toast.makeText(context, stringDecrypt("", 58), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Activity-level version of the same pairing and chaining steps, with key pw ^ 11 and a
	 * first-byte mask of 9; for example, pw 58 gives key 58 ^ 11 = 49. A failure prints the stack
	 * trace and returns an empty string.
	 */
	public static String stringDecrypt(String str, int pw) {
		try {
			int len = str.length() / 2;
			char[] charArray = str.toCharArray();
			byte[] b = new byte[len];
			for (int i = 0; i < len; i++) {
				int j = i * 2;
				b[i] = (byte) ("".indexOf(charArray[j]) << 4 | "".indexOf(charArray[j + 1]));
			}
			pw = (byte) (pw ^ 11);
			b[0] = (byte) (b[0] ^ 9);
			for (int i = 1; i < len; i++) {
				b[i] = (byte) (b[i] ^ b[i - 1] ^ pw);
			}
			return new String(b, "");
		} catch (Exception e2) {
			e2.printStackTrace();
			return "";
		}
	}
}
