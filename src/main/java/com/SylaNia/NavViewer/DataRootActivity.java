/*
 * Shows a menu of seven data categories plus four navigation buttons, and styles each button for
 * day or night mode (the custom button also for screen orientation). onCreate gets the shared
 * CDataManager. onResume, onRestart and onConfigurationChanged then read its day-mode flag, paint
 * the root background and call createButton, which finds the buttons and attaches one shared touch
 * listener and one shared click listener. The touch listener swaps pressed and normal images and
 * tracks a single held button in mCurrentButton. The click listener fills the application's
 * DataViewInterface slots with meter patterns, applies them for the current orientation and opens
 * the data view for the chosen category.
 */
package com.SylaNia.NavViewer;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.SylaNia.NavViewer.AbstractBaseMeter.PatternType;
import com.SylaNia.NavViewer.common.METER_BOX_INFO;

public class DataRootActivity
extends BaseActivity {

	private Button		fishingButton	= null;
	private Button		sailingButton	= null;
	private Button		hullButton		= null;
	private Button		navigationButton= null;
	private Button		outBoatButton	= null;
	private Button		engineButton	= null;
	private Button		customButton	= null;

	private Button		toShipButton	= null;
	/**
	 * The button whose ACTION_DOWN was seen last and not yet released or cancelled; null when no
	 * button is held. The touch listener uses it to ignore touches on every other button until
	 * this one lets go.
	 */
	private Button		mCurrentButton	= null;

	/**
	 * Set once in onCreate; every later lifecycle method checks it for null before reading the
	 * day-mode flag from it.
	 */
	private CDataManager	mDataManager		= null;

	private Button		toFishButton	= null;
	private Button		toHomeButton	= null;
	private Button		toSettingButton	= null;
	
	/**
	 * Engine count read from the meter data manager on the last engine-button click; it sets how
	 * many slots after slot 0 get an engine pattern.
	 */
	private int	mEngineCount	= 0;

	@Override
	protected void onResume() {
		super.onResume();
		// Without a data manager there is no day-mode setting to style the screen from, so the
		// activity closes instead of building its buttons.
		if (mDataManager == null) {
			finish();
		} else {
			// mIsDayMode is an inherited flag; it is refreshed here before createButton so that
			// buttons and background use the current day or night theme.
			LinearLayout rootLayout = this.findViewById(R.id.data_root);
			mIsDayMode = mDataManager.GetDayMode();
			if (mIsDayMode) {
				rootLayout.setBackgroundResource(R.drawable.base_top_day);
			} else {
				rootLayout.setBackgroundResource(R.drawable.base_top_nig);
			}
			// createButton runs on every resume, so buttons are re-styled and listeners
			// re-attached each time the screen returns to the front.
			this.createButton();
			setScreenOrientation(this, mDataManager);
		}
	}

	/**
	 * Looks up every button in the current content view, gives the seven category buttons their
	 * label, a 24 dip text size and a day or night image with black or white text, then wires all
	 * eleven buttons to the same two listeners. It must run after setContentView, because
	 * findViewById reads from whichever layout is current.
	 */
	private void createButton() {
		fishingButton	=findViewById(R.id.data_root_fishing_button);
		fishingButton.setText(R.string.fishing);
		fishingButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_normal_day);
			fishingButton.setTextColor(Color.BLACK);
		} else {
			fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_normal_nig);
			fishingButton.setTextColor(Color.WHITE);
		}
		sailingButton	=findViewById(R.id.data_root_sailing_button);
		sailingButton.setText(R.string.sailing);
		sailingButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_normal_day);
			sailingButton.setTextColor(Color.BLACK);
		} else {
			sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_normal_nig);
			sailingButton.setTextColor(Color.WHITE);
		}
		hullButton		=findViewById(R.id.data_root_hull_button);
		hullButton.setText(R.string.ship);
		hullButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			hullButton.setBackgroundResource(R.drawable.btn_top_inside_normal_day);
			hullButton.setTextColor(Color.BLACK);
		} else {
			hullButton.setBackgroundResource(R.drawable.btn_top_inside_normal_nig);
			hullButton.setTextColor(Color.WHITE);
		}
		navigationButton=findViewById(R.id.data_root_navigation_button);
		navigationButton.setText(R.string.navigation);
		navigationButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_normal_day);
			navigationButton.setTextColor(Color.BLACK);
		} else {
			navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_normal_nig);
			navigationButton.setTextColor(Color.WHITE);
		}
		outBoatButton	=findViewById(R.id.data_root_out_boat_button);
		outBoatButton.setText(R.string.environment);
		outBoatButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_normal_day);
			outBoatButton.setTextColor(Color.BLACK);
		} else {
			outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_normal_nig);
			outBoatButton.setTextColor(Color.WHITE);
		}
		engineButton	=findViewById(R.id.data_root_engine_button);
		engineButton.setText(R.string.engine);
		engineButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		if (mIsDayMode) {
			engineButton.setBackgroundResource(R.drawable.btn_top_engine_normal_day);
			engineButton.setTextColor(Color.BLACK);
		} else {
			engineButton.setBackgroundResource(R.drawable.btn_top_engine_normal_nig);
			engineButton.setTextColor(Color.WHITE);
		}
		// The custom button is the only one whose image also depends on orientation: the _y_
		// drawables in landscape, the _t_ drawables otherwise. Its text colour is set separately
		// below because it depends on the day flag alone.
		customButton	=findViewById(R.id.data_root_custom_button);
		customButton.setText(R.string.custom);
		customButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (mIsDayMode) {
				customButton.setBackgroundResource(R.drawable.btn_top_custom_y_normal_day);
			} else {
				customButton.setBackgroundResource(R.drawable.btn_top_custom_y_normal_nig);
			}
		} else {
			if (mIsDayMode) {
				customButton.setBackgroundResource(R.drawable.btn_top_custom_t_normal_day);
			} else {
				customButton.setBackgroundResource(R.drawable.btn_top_custom_t_normal_nig);
			}
		}
		if (mIsDayMode) {
			customButton.setTextColor(Color.BLACK);
		} else {
			customButton.setTextColor(Color.WHITE);
		}
		// The four navigation buttons keep the images from the layout here; only the touch
		// listener changes their images, and it does not depend on day mode.
		toShipButton   = findViewById(R.id.data_root_to_ship_button);
		toFishButton   = findViewById(R.id.data_root_to_fish_button);
		toHomeButton   = findViewById(R.id.data_root_to_home_button);
		toSettingButton= findViewById(R.id.data_root_to_setting_button);
		// コールバック
		Button.OnTouchListener touchListener =	new Button.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each listener is only registered on Button instances below, so the cast is
				// expected to succeed; if it fails, the event is consumed by returning true and
				// nothing else happens.
				Button srcButton = null;
				try {
					srcButton = (Button)v;
				} catch (ClassCastException e) {
					e.printStackTrace();
					return true;
				}
				// Ignore touches on other buttons while one is held down
				if (mCurrentButton == null || srcButton.equals(mCurrentButton)) {
					// Each branch handles only ACTION_DOWN (store the button, show the pressed
					// image, red text) and ACTION_UP or ACTION_CANCEL (clear mCurrentButton,
					// restore the normal image and day or night text colour). Other actions such
					// as ACTION_MOVE leave the state as it is.
					int btnid = v.getId();
					if (btnid == R.id.data_root_fishing_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_push_day);
							} else {
								fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_push_nig);
							}
							fishingButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_normal_day);
								fishingButton.setTextColor(Color.BLACK);
							} else {
								fishingButton.setBackgroundResource(R.drawable.btn_top_fishing_normal_nig);
								fishingButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_sailing_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_push_day);
							} else {
								sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_push_nig);
							}
							sailingButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_normal_day);
								sailingButton.setTextColor(Color.BLACK);
							} else {
								sailingButton.setBackgroundResource(R.drawable.btn_top_sailing_normal_nig);
								sailingButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_hull_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								hullButton.setBackgroundResource(R.drawable.btn_top_inside_push_day);
							} else {
								hullButton.setBackgroundResource(R.drawable.btn_top_inside_push_nig);
							}
							hullButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								hullButton.setBackgroundResource(R.drawable.btn_top_inside_normal_day);
								hullButton.setTextColor(Color.BLACK);
							} else {
								hullButton.setBackgroundResource(R.drawable.btn_top_inside_normal_nig);
								hullButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_navigation_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_push_day);
							} else {
								navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_push_nig);
							}
							navigationButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_normal_day);
								navigationButton.setTextColor(Color.BLACK);
							} else {
								navigationButton.setBackgroundResource(R.drawable.btn_top_navigation_normal_nig);
								navigationButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_out_boat_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_push_day);
							} else {
								outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_push_nig);
							}
							outBoatButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_normal_day);
								outBoatButton.setTextColor(Color.BLACK);
							} else {
								outBoatButton.setBackgroundResource(R.drawable.btn_top_outside_normal_nig);
								outBoatButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_engine_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								engineButton.setBackgroundResource(R.drawable.btn_top_engine_push_day);
							} else {
								engineButton.setBackgroundResource(R.drawable.btn_top_engine_push_nig);
							}
							engineButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								engineButton.setBackgroundResource(R.drawable.btn_top_engine_normal_day);
								engineButton.setTextColor(Color.BLACK);
							} else {
								engineButton.setBackgroundResource(R.drawable.btn_top_engine_normal_nig);
								engineButton.setTextColor(Color.WHITE);
							}
						}
					} else
					if (btnid == R.id.data_root_custom_button) {
						// Orientation is read on each touch event, so the pressed and normal
						// images below use the _y_ or _t_ variant for the orientation at the time
						// of the touch, the same rule createButton uses.
						int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							if (mIsDayMode) {
								if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_y_push_day);
								} else {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_t_push_day);
								}
							} else {
								if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_y_push_nig);
								} else {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_t_push_nig);
								}
							}
							customButton.setTextColor(Color.RED);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							if (mIsDayMode) {
								if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_y_normal_day);
								} else {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_t_normal_day);
								}
								customButton.setTextColor(Color.BLACK);
							} else {
								if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_y_normal_nig);
								} else {
									customButton.setBackgroundResource(R.drawable.btn_top_custom_t_normal_nig);
								}
								customButton.setTextColor(Color.WHITE);
							}
						}
					}else
					if (btnid == R.id.data_root_to_ship_button) {
						// The navigation buttons only swap between a _press drawable and its plain
						// drawable; they have no day or night variant and keep their text colour.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							toShipButton.setBackgroundResource(R.drawable.ship_press);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							toShipButton.setBackgroundResource(R.drawable.ship);
						}
					}else
					if (btnid == R.id.data_root_to_fish_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							toFishButton.setBackgroundResource(R.drawable.fish_press);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							toFishButton.setBackgroundResource(R.drawable.fish);
						}
					}else
					if (btnid == R.id.data_root_to_home_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							toHomeButton.setBackgroundResource(R.drawable.home_press);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							toHomeButton.setBackgroundResource(R.drawable.home);
						}
					}else
					if (btnid == R.id.data_root_to_setting_button) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							mCurrentButton = (Button)v;
							toSettingButton.setBackgroundResource(R.drawable.setting_press);
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							mCurrentButton = null;
							toSettingButton.setBackgroundResource(R.drawable.setting);
						}

					}
				}
				// Returning false leaves the event unconsumed, so the button still handles it as
				// usual and the click listener below fires after ACTION_UP.
				return false;
			}
		};

		// Handles a completed tap. Each category branch fills the DataViewInterface slots with
		// meter patterns, then applies them with the landscape or portrait setter, then opens the
		// data view with the matching DataType. The slots must be filled before the setter and the
		// jump, because both run only after the slots are written.
		Button.OnClickListener clkListener =	new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				int btnid = v.getId();
				if (btnid == R.id.data_root_fishing_button) {
					// The application context is cast to DataViewInterface, so the application
					// object must implement it; the slots written through it are shared app-wide
					// rather than held by this activity.
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					dataiface.setCustomIndex(0,  PatternType.FISHING1);
					dataiface.setCustomIndex(1, PatternType.FISHING2);
					dataiface.setCustomIndex(2, PatternType.FISHING3);
					dataiface.setCustomIndex(3, PatternType.FISHING4);
					// Slots 4 to 7 are set to null so that patterns from an earlier category with
					// more meters do not stay behind.
					dataiface.setCustomIndex(4, null);
					dataiface.setCustomIndex(5, null);
					dataiface.setCustomIndex(6, null);
					dataiface.setCustomIndex(7, null);

					// Only landscape and portrait are handled; for any other orientation value
					// neither setter runs, and the data view opens with whatever layout data was
					// set before.
					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						DataRootActivity.this.setCustomLandData();
					} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.FISHING);
				} else
				if (btnid == R.id.data_root_sailing_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					dataiface.setCustomIndex(0, PatternType.SAILING1);
					dataiface.setCustomIndex(1, PatternType.SAILING2);
					dataiface.setCustomIndex(2, PatternType.SAILING3);
					dataiface.setCustomIndex(3, PatternType.SAILING4);
					dataiface.setCustomIndex(4, null);
					dataiface.setCustomIndex(5, null);
					dataiface.setCustomIndex(6, null);
					dataiface.setCustomIndex(7, null);

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						DataRootActivity.this.setCustomLandData();
					} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.SAILING);
				} else
				if (btnid == R.id.data_root_hull_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					dataiface.setCustomIndex(0, PatternType.BOAT1);
					dataiface.setCustomIndex(1, PatternType.BOAT2);
					dataiface.setCustomIndex(2, PatternType.BOAT3);
					dataiface.setCustomIndex(3, PatternType.BOAT4);
					dataiface.setCustomIndex(4, null);
					dataiface.setCustomIndex(5, null);
					dataiface.setCustomIndex(6, null);
					dataiface.setCustomIndex(7, null);

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						DataRootActivity.this.setCustomLandData();
					} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.BOAT);
				} else
				if (btnid == R.id.data_root_navigation_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					dataiface.setCustomIndex(0, PatternType.NAVIGATION1);
					dataiface.setCustomIndex(1, PatternType.NAVIGATION2);
					dataiface.setCustomIndex(2, PatternType.NAVIGATION3);
					dataiface.setCustomIndex(3, PatternType.NAVIGATION4);
					dataiface.setCustomIndex(4, null);
					dataiface.setCustomIndex(5, null);
					dataiface.setCustomIndex(6, null);
					dataiface.setCustomIndex(7, null);

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						DataRootActivity.this.setCustomLandData();
					} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.NAVIGATION);
				} else
				if (btnid == R.id.data_root_out_boat_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					dataiface.setCustomIndex(0, PatternType.OUT_BOAT1);
					dataiface.setCustomIndex(1, PatternType.OUT_BOAT2);
					dataiface.setCustomIndex(2, PatternType.OUT_BOAT3);
					// The environment category fills three slots, so clearing starts at slot 3
					// here instead of slot 4.
					dataiface.setCustomIndex(3, null);
					dataiface.setCustomIndex(4, null);
					dataiface.setCustomIndex(5, null);
					dataiface.setCustomIndex(6, null);
					dataiface.setCustomIndex(7, null);

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
						DataRootActivity.this.setCustomLandData();
					} else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.OUT_BOAT);
				} else
				if (btnid == R.id.data_root_engine_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();

					// Slot 0 always holds ENGINE0, whatever the engine count is.
					dataiface.setCustomIndex(0, PatternType.ENGINE0);

					// One slot per engine after ENGINE0, the rest cleared
					mEngineCount = MeterViews.getInstance().getDataManager().GetNumOfEngines();
					// Slot i+1 gets the constant i places after ENGINE1 in declaration order. With
					// 2 engines, slot 1 gets ENGINE1 and slot 2 gets the next constant. This
					// requires the engine patterns to be declared consecutively in PatternType; an
					// engine count that runs past the end of values() throws
					// ArrayIndexOutOfBoundsException.
					for(int i = 0 ; i < mEngineCount ; i++){
						dataiface.setCustomIndex(i +1, PatternType.values()[PatternType.ENGINE1.ordinal() + i]);
					}
					// Clearing starts right after the last engine slot. With 2 engines it starts
					// at slot 3, up to TOTAL_SPLITE_COUNT minus one. With 0 engines only slot 0 is
					// set and every slot from 1 on is cleared.
					for(int i = mEngineCount + 1 ; i < TOTAL_SPLITE_COUNT ; i++){
						dataiface.setCustomIndex(i, null);
					}

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
						DataRootActivity.this.setCustomLandData();
					} else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.ENGINE);
				} else
				if (btnid == R.id.data_root_custom_button) {
					DataViewInterface dataiface = (DataViewInterface)DataRootActivity.this.getApplicationContext();
					// The box info comes from MeterViews' data manager rather than mDataManager,
					// so the custom layout follows that instance.
					CDataManager dataManager = MeterViews.getInstance().getDataManager();
					METER_BOX_INFO boxInfo = dataManager.GetBoxInfo();
					// With no stored box info, every slot gets the generic CUSTOM pattern.
					if (boxInfo == null) {
						for (int loop = 0; loop < TOTAL_SPLITE_COUNT; loop++) {
					        dataiface.setCustomIndex(loop, PatternType.CUSTOM);
						}
					} else {
						// Each stored custom type is turned into a pattern by getCustomInfo, slot
						// by slot, so typesOfCustom must have at least TOTAL_SPLITE_COUNT entries.
						for (int loop = 0; loop < TOTAL_SPLITE_COUNT; loop++) {
					        dataiface.setCustomIndex(loop, getCustomInfo(boxInfo.typesOfCustom[loop]));
						}
					}

					int orientation = DataRootActivity.this.getResources().getConfiguration().orientation;
					if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
						DataRootActivity.this.setCustomLandData();
					} else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
						DataRootActivity.this.setCustomPortData();
					}
					DataRootActivity.this.jumpToDataViewActivity(DataType.CUSTOM);
				} else if (btnid == R.id.data_root_to_ship_button) {
				} else if (btnid == R.id.data_root_to_fish_button) {
					// The fish shortcut calls the previous-activity jump with RootActivity first
					// and then opens FishingActivity, in that order. The ship button just above
					// has no click action; only its pressed image changes in the touch listener.
					DataRootActivity.this.jumpToPreviousActivity(RootActivity.class);
					DataRootActivity.this.jumpToNextActivity(FishingActivity.class);
				} else if (btnid == R.id.data_root_to_home_button) {
					// The home button uses the same no-argument backward jump as onBackPressed.
					DataRootActivity.this.jumpToPreviousActivity();
				} else if (btnid == R.id.data_root_to_setting_button) {
					// Settings is opened forward without leaving this activity.
					DataRootActivity.this.jumpToNextActivity(SettingActivity.class);
				}
			}
		};
		// Every button gets both listeners: the touch listener only handles the pressed look and
		// lets the event go on, so the click listener still receives the tap.
		fishingButton.setOnTouchListener(touchListener);
		fishingButton.setOnClickListener(clkListener);
		sailingButton.setOnTouchListener(touchListener);
		sailingButton.setOnClickListener(clkListener);
		hullButton.setOnTouchListener(touchListener);
		hullButton.setOnClickListener(clkListener);
		navigationButton.setOnTouchListener(touchListener);
		navigationButton.setOnClickListener(clkListener);
		outBoatButton.setOnTouchListener(touchListener);
		outBoatButton.setOnClickListener(clkListener);
		engineButton.setOnTouchListener(touchListener);
		engineButton.setOnClickListener(clkListener);
		customButton.setOnTouchListener(touchListener);
		customButton.setOnClickListener(clkListener);
		toShipButton.setOnTouchListener(touchListener);
		toShipButton.setOnClickListener(clkListener);
		toFishButton.setOnTouchListener(touchListener);
		toFishButton.setOnClickListener(clkListener);
		toHomeButton.setOnTouchListener(touchListener);
		toHomeButton.setOnClickListener(clkListener);
		toSettingButton.setOnTouchListener(touchListener);
		toSettingButton.setOnClickListener(clkListener);
	}
	/**
	 * Back runs the standard handling first, then the same backward jump the home button uses.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		jumpToPreviousActivity();
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered in the inherited activity tracking before the layout is set
		// and before any early jump back.
		pushCurActivity();
		setContentView(R.layout.data_root);
		// The data manager is taken from DataManagerInstenceAgent; a null here makes onCreate jump
		// back and makes onResume finish the activity.
		mDataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		if (mDataManager == null) {
			jumpToPreviousActivity();
		} else {
			// Screen orientation is applied from the data manager's settings as soon as the layout
			// is set.
			setScreenOrientation(this, mDataManager);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The layout is loaded again on a configuration change, so the view references held in the
		// fields now point to views from the old layout until createButton finds them again below.
		setContentView(R.layout.data_root);
		LinearLayout rootLayout = this.findViewById(R.id.data_root);
		// With no data manager the activity jumps back before styling anything, though the new
		// layout is already shown.
		if (mDataManager == null) {
			jumpToPreviousActivity();
		} else {
			mIsDayMode = mDataManager.GetDayMode();
			if (mIsDayMode) {
				rootLayout.setBackgroundResource(R.drawable.base_top_day);
			} else {
				rootLayout.setBackgroundResource(R.drawable.base_top_nig);
			}
			// Re-running createButton picks up the new views and the orientation-dependent custom
			// button image.
			this.createButton();
			setScreenOrientation(this, mDataManager);
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart repeats the resume styling against the layout already set; onResume will then
		// run createButton once more.
		LinearLayout rootLayout = this.findViewById(R.id.data_root);
		if (mDataManager == null) {
			jumpToPreviousActivity();
			return;
		}
		mIsDayMode = mDataManager.GetDayMode();
		if (mIsDayMode) {
			rootLayout.setBackgroundResource(R.drawable.base_top_day);
		} else {
			rootLayout.setBackgroundResource(R.drawable.base_top_nig);
		}
		this.createButton();
		// Orientation here is applied from a fresh DataManagerInstenceAgent lookup rather than
		// from mDataManager, which was null-checked above.
		setScreenOrientation(this, DataManagerInstenceAgent.GetInstance().GetDataManager());
	}
}
