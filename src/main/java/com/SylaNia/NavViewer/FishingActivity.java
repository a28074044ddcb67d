/*
 * Shows a scrolling echo sounder picture. While the screen is resumed, a timer sends a message
 * every 50 ms to the main looper. There EchoView.readEcho takes the next echo line from
 * EchoFishCallback, scales it into one column of a ring of raw levels and stamps fish marks into
 * the newest column. postProcess then colours the changed columns into a bitmap. The ring, its
 * colours and each column's depth range live in CDataManager's FISHINGFINDER_DATA, so the picture
 * outlives the screen while the view size stays the same.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.ESTOOL_RNGPITCH;
import com.SylaNia.NavViewer.common.FISHFINDER_INFO;
import com.SylaNia.NavViewer.common.FISHINGFINDER_DATA;
import com.SylaNia.NavViewer.common.SRINGDATA;
import com.SylaNia.NavViewer.fapi.Fapi_Native;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fish finder screen: scrolls the echo sounder's picture one line per echo line.
 */
public class FishingActivity extends BaseActivity {
	private static final int ECHO_INTERVAL = 50;		// ms between reads of the echo
	/**
	 * Every level of 64 or more counts as background: scaleLine keeps it only where a span has no
	 * echo, and dotColor applies no gain or clutter to it.
	 */
	private static final int ECHO_LEVELS = 64;			// echo levels 0..63; 64..124 are SST backgrounds
	private static final int FISH_LEVEL = 125;			// fish mark
	private static final int GAIN_STANDARD = 50;		// the gain that keeps the levels
	/**
	 * Spreads the eight keys over 64 entries: entry i sits at i*7/63 along them, so entry 9 is
	 * exactly the second key.
	 */
	private static final int[] ECHO_COLORS = ramp(ECHO_LEVELS, 0xFF000040, 0xFF0040C0, 0xFF00C0C0,
			0xFF00C000, 0xFFE0E000, 0xFFFF8000, 0xFFFF0000, 0xFF800040);
	/**
	 * Holds one entry per background level 64..124, 61 in all, indexed by level - 64.
	 */
	private static final int[] SST_COLORS = ramp(FISH_LEVEL - ECHO_LEVELS, 0xFF002060, 0xFF005040, 0xFF404000,
			0xFF602000);
	/**
	 * Indexed by FISH_INFO.unit in onTouchEvent, so its order must follow the depth unit
	 * numbering.
	 */
	private static final int[] DEPTH_UNITS = { R.string.settings_depth_m, R.string.settings_depth_ft,
			R.string.settings_depth_fa, R.string.settings_depth_hr, R.string.settings_depth_pb };

	/**
	 * Static, so the native registration happens once per process, however often this screen is
	 * created.
	 */
	private static boolean sEchoRegistered = false;
	/**
	 * readEcho refreshes it and onDraw draws the scale from it; being static, a reopened screen
	 * draws the last scale before any new line arrives.
	 */
	private static ESTOOL_RNGPITCH sToolPitch = new ESTOOL_RNGPITCH();

	private CDataManager mDataManager = null;
	private EchoView mEchoView = null;
	private TextView mDepthText = null;
	private VerticalSeekBar mGainBar = null;
	private VerticalSeekBar mClutterBar = null;
	private Timer mTimer = null;
	/**
	 * Timer threads must not touch views, so the timer task only sends message 0 and the read runs
	 * here.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			mEchoView.readEcho();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pushCurActivity();
		setContentView(R.layout.fishing);
		mDataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		if (mDataManager == null) {
			jumpToPreviousActivity();
			return;
		}
		if (!sEchoRegistered) {
			Fapi_Native.RegisterWriteEchoFish();
			sEchoRegistered = true;
		}
		mEchoView = new EchoView(this);
		((ViewGroup) findViewById(R.id.fishing_echo)).addView(mEchoView, 0);
		mDepthText = findViewById(R.id.fishing_depth);

		FISHFINDER_INFO info = mDataManager.GetFishFinderInfo();
		mGainBar = findViewById(R.id.fishing_gain);
		mClutterBar = findViewById(R.id.fishing_clutter);
		// The bars are set before the listener is attached, so loading the saved values writes
		// nothing back.
		mGainBar.setProgress(info.gain_value);
		mClutterBar.setProgress(info.clutter_value);
		SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Changes only the moved bar's value, saves, then recolours every column, since
				// gain and clutter act on every dot.
				FISHFINDER_INFO info = mDataManager.GetFishFinderInfo();
				if (seekBar == mGainBar) {
					info.gain_value = progress;
				} else {
					info.clutter_value = progress;
				}
				mDataManager.SetFishFinderInfo(info, true);
				mEchoView.postProcess(0, mEchoView.mWidth);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		mGainBar.setOnSeekBarChangeListener(seekListener);
		mClutterBar.setOnSeekBarChangeListener(seekListener);

		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.home_button) {
					jumpToPreviousActivity(RootActivity.class);
				} else if (id == R.id.ship_button) {
					// Unwinds to the root screen first, then opens the data screen on top of it.
					jumpToPreviousActivity(RootActivity.class);
					jumpToNextActivity(DataRootActivity.class);
				} else if (id == R.id.setting_button) {
					jumpToNextActivity(SettingActivity.class);
				}
			}
		};
		findViewById(R.id.home_button).setOnClickListener(clickListener);
		findViewById(R.id.ship_button).setOnClickListener(clickListener);
		findViewById(R.id.setting_button).setOnClickListener(clickListener);
		setScreenOrientation(this, mDataManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsDayMode = mDataManager.GetDayMode();
		int textColor = mIsDayMode ? Color.BLACK : Color.WHITE;
		findViewById(R.id.fishing_root).setBackgroundResource(mIsDayMode ? R.drawable.base_top_day : R.drawable.base_top_nig);
		((TextView) findViewById(R.id.fishing_gain_text)).setTextColor(textColor);
		((TextView) findViewById(R.id.fishing_clutter_text)).setTextColor(textColor);
		setScreenOrientation(this, mDataManager);
		startTimer();
	}

	@Override
	protected void onStop() {
		endTimer();
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		jumpToPreviousActivity();
	}

	private void startTimer() {
		// Cancels any earlier timer, so a second onResume never leaves two timers sending reads.
		endTimer();
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		}, ECHO_INTERVAL, ECHO_INTERVAL);
	}

	private void endTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		// Drops a read that is already queued, so none runs after the screen stops.
		mHandler.removeMessages(0);
	}

	/** A colour scale through the key colours. */
	private static int[] ramp(int count, int... keys) {
		int[] colors = new int[count];
		for (int i = 0; i < count; i++) {
			// Entry 0 lands on the first key and entry count-1 on the last; with 64 entries and
			// eight keys, entry 32 sits at 3.56 and mixes keys 3 and 4 with f = 0.56.
			float pos = (float) i * (keys.length - 1) / (count - 1);
			// Clamped so that the last entry uses the final pair with f = 1 and never reads past
			// the keys.
			int k = Math.min((int) pos, keys.length - 2);
			float f = pos - k;
			colors[i] = Color.rgb((int) (Color.red(keys[k]) * (1 - f) + Color.red(keys[k + 1]) * f),
					(int) (Color.green(keys[k]) * (1 - f) + Color.green(keys[k + 1]) * f),
					(int) (Color.blue(keys[k]) * (1 - f) + Color.blue(keys[k + 1]) * f));
		}
		return colors;
	}

	/**
	 * Scales an 840-dot echo line to column x of the picture, height dots high: each dot takes the strongest
	 * echo of the line's dots it covers, or their background if none has an echo.
	 */
	static void scaleLine(byte[] echo, int[] image, int x, int width, int height) {
		for (int y = 0; y < height; y++) {
			int level = 0;
			int background = 0;
			// Row y covers input dots y*n/height up to (y+1)*n/height, and the max keeps at least
			// one dot when the picture is taller than the line. With 840 dots and 300 rows, row
			// 151 covers dots 422 to 424; with 1680 rows, each dot fills two rows.
			for (int i = y * echo.length / height, end = Math.max(i + 1, (y + 1) * echo.length / height); i < end; i++) {
				// The last background value in the span wins, while echo levels keep their
				// maximum.
				if (echo[i] >= ECHO_LEVELS) {
					background = echo[i];
				} else {
					level = Math.max(level, echo[i]);
				}
			}
			// Any echo above 0 beats the background; a span with neither gives 0.
			image[y * width + x] = level > 0 ? level : background;
		}
	}

	/**
	 * The colour of a picture dot: clutter clears weak echo levels and gain scales the rest; SST backgrounds
	 * and fish marks keep their colours.
	 */
	static int dotColor(int level, FISHFINDER_INFO info) {
		if (level >= FISH_LEVEL) {
			return Color.WHITE;
		}
		if (level >= ECHO_LEVELS) {
			return SST_COLORS[level - ECHO_LEVELS];
		}
		// Clutter is a percentage of the 64 levels: clutter 50 clears 31 but keeps 32.
		if (level * 100 < info.clutter_value * ECHO_LEVELS) {
			level = 0;
		}
		// Scales by (gain + offset) / 50 and caps at 63: gain 100 turns 20 into 40, and turns 40
		// into 80, which is capped to 63.
		return ECHO_COLORS[Math.min(ECHO_LEVELS - 1, level * (info.gain_value + info.gainoffset_value) / GAIN_STANDARD)];
	}

	/** The echo picture, newest line at the right, with the depth scale on the right edge. */
	class EchoView extends View {
		int mWidth;
		int mHeight;
		private FISHINGFINDER_DATA mData = null;
		private Bitmap mBitmap = null;
		private final SRINGDATA mEcho = new SRINGDATA();
		private final LINE_FISH_INFO mFish = new LINE_FISH_INFO();
		private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final int mTick = dip2px(getContext(), 6);
		private final int mMark = dip2px(getContext(), 5);
		private int mTouchY = -1;

		EchoView(Context context) {
			super(context);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextSize(dip2px(context, 12));
			mPaint.setTextAlign(Paint.Align.RIGHT);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			mWidth = w;
			mHeight = h;
			mData = mDataManager.getmFishingFinderData();
			// The stored picture is reused only when its buffers fit this size; otherwise an empty
			// one is created and stored for the next visit.
			if (mData == null || mData.mFishDepthBuff.length != w || mData.mImageBuff.length != w * h) {
				mData = new FISHINGFINDER_DATA();
				mData.mImageBuff = new int[w * h];
				mData.mImageBuffPostProcessing = new int[w * h];
				mData.mFishDepthBuff = new FISH_INFO[w];
				mDataManager.setmFishingFinderData(mData);
			}
			EchoFishCallback.mScreenWidth = w;
			// A new bitmap starts blank, so every column is coloured from the level ring at once.
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			postProcess(0, w);
		}

		/** Draws a new echo line into the next column and fish marks into the newest one. */
		void readEcho() {
			if (mData == null) {
				return;
			}
			// Only a new line advances the ring; fish marks are polled on every tick.
			if (EchoFishCallback.GetEchoRingData(mEcho)) {
				EchoFishCallback.GetToolPitchData(sToolPitch);
				// drawStart names the oldest column, which the new line overwrites; after the step
				// it names the oldest again, so on width 500 column 499 is followed by column 0.
				int x = mData.drawStart;
				scaleLine(mEcho.pEcho, mData.mImageBuff, x, mWidth, mHeight);
				// what a touch on the column reads: the depth at its top and the depth it spans
				mData.mFishDepthBuff[x] = new FISH_INFO((int) Math.round(sToolPitch.shift), (int) sToolPitch.rng,
						mDataManager.GetDepthUnit());
				mData.drawStart = (x + 1) % mWidth;
				postProcess(x, 1);
			}
			// The newest column is the one before drawStart, which wraps to mWidth - 1 when
			// drawStart is 0.
			int x = (mData.drawStart + mWidth - 1) % mWidth;
			FISH_INFO line = mData.mFishDepthBuff[x];
			// Marks are taken even when the newest column has no depth range, and are then
			// dropped.
			if (EchoFishCallback.GetFishData(mFish) && line != null) {
				for (int i = 0; i < mFish.fishCount; i++) {
					FISH_INFO fish = mFish.info[i];
					long depth = fish.unit == line.unit ? fish.depth
							: Fapi_Native.change_depth(fish.depth, (short) fish.unit, (short) line.unit);
					// Top 5, range 20, height 400 and a fish at 8 give row 60.
					int y = (int) ((depth - line.depth) * mHeight / line.length);
					// The mark spans mMark columns back from the newest, wrapping around, and rows
					// y ± mMark/2, clipped to the picture.
					for (int dy = Math.max(0, y - mMark / 2); dy <= y + mMark / 2 && dy < mHeight; dy++) {
						for (int dx = 0; dx < mMark; dx++) {
							mData.mImageBuff[dy * mWidth + (x - dx + mWidth) % mWidth] = FISH_LEVEL;
						}
					}
				}
				// Called column by column because postProcess does not wrap.
				for (int dx = 0; dx < mMark; dx++) {
					postProcess((x - dx + mWidth) % mWidth, 1);
				}
			}
		}

		/** Colours count columns from x with the gain and clutter. */
		void postProcess(int x, int count) {
			FISHFINDER_INFO info = mDataManager.GetFishFinderInfo();
			// Covers columns x to x+count-1 with no wrap; the dots of column c are c, c+mWidth,
			// c+2*mWidth and so on.
			for (int c = x; c < x + count; c++) {
				for (int i = c; i < mData.mImageBuff.length; i += mWidth) {
					mData.mImageBuffPostProcessing[i] = dotColor(mData.mImageBuff[i], info);
				}
			}
			mBitmap.setPixels(mData.mImageBuffPostProcessing, x, mWidth, x, 0, count, mHeight);
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Columns from drawStart onward go on the left and those before it on the right, so
			// the newest line is at the right edge.
			int x = mData.drawStart;
			canvas.drawBitmap(mBitmap, new Rect(x, 0, mWidth, mHeight), new Rect(0, 0, mWidth - x, mHeight), null);
			canvas.drawBitmap(mBitmap, new Rect(0, 0, x, mHeight), new Rect(mWidth - x, 0, mWidth, mHeight), null);
			if (sToolPitch.rslt != null) {
				long step = sToolPitch.rslt.baserng;
				// Places ticks at the multiples of baserng within shift..shift+rng: shift 5, rng
				// 20 and baserng 2 give ticks at 6, 8, up to 24.
				for (long d = (long) Math.ceil(sToolPitch.shift / step) * step; d <= sToolPitch.shift + sToolPitch.rng; d += step) {
					float y = (float) ((d - sToolPitch.shift) * mHeight / sToolPitch.rng);
					boolean major = d % sToolPitch.rslt.majorrng == 0;
					canvas.drawLine(mWidth - (major ? 2 : 1) * mTick, y, mWidth, y, mPaint);
					if (major) {
						float size = mPaint.getTextSize();
						// Centres the label on its tick while keeping it at least one text height
						// from the top and above the bottom edge.
						canvas.drawText(String.valueOf(d), mWidth - 2 * mTick, Math.min(Math.max(y + size / 2, size), mHeight), mPaint);
					}
				}
			}
			if (mTouchY >= 0) {
				canvas.drawLine(0, mTouchY, mWidth, mTouchY, mPaint);
			}
		}

		/** Shows the depth at the touched dot. */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only a press moves the line; every event is consumed so the view keeps receiving the
			// gesture.
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				return true;
			}
			// The left edge shows column drawStart, so drawStart 100 and x 450 on width 500 give
			// column 50.
			FISH_INFO line = mData.mFishDepthBuff[(mData.drawStart + (int) event.getX()) % mWidth];
			if (line != null) {
				mTouchY = (int) event.getY();
				mDepthText.setText(String.format("%.1f %s", line.depth + (double) line.length * mTouchY / mHeight,
						getString(DEPTH_UNITS[line.unit])));
				invalidate();
			}
			return true;
		}
	}
}
