/*
 * Custom ImageView that draws queued bitmaps, each optionally rotated, plus a red polyline.
 * setRoutView queues a bitmap with its angle, position and centre, and setLinePoints sets the
 * line. onDraw draws the queue and then clears it, so each queued bitmap appears in one draw pass
 * only. Each draw also hides the parent's first child and posts EVENT_DRAW_END to the handler.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RoutView extends ImageView {
	
	private Handler handler = null;

	private List<DrawElement>	drawElement;		// キャンバス描画情報
	/**
	 * Draw data for one bitmap. centerX and centerY are offsets from imageX and imageY that give
	 * the rotation point.
	 */
	class DrawElement {
		private float centerX;				// X=0座標から回転におけるX座標の相対位置
		private float centerY;				// X=0座標から回転におけるY座標の相対位置
		private Bitmap roteImage;			// 加工済み回転ビットマップ
		private float mAngle;				// 回転角度
		private int imageX;					// キャンバス描画X位置
		private int imageY;					// キャンバス描画Y位置
	}

	private float[] xPoints;
	private float[] yPoints;
	private int spliteIndex = 0;
	private static final int EVENT_DRAW_END = 2;
	private ViewGroup parent = null;

	public RoutView(Context context) {
		super(context);
		drawElement = new ArrayList<DrawElement>();
	}

	public RoutView(ViewGroup viewGroup, Bitmap roteBitmap, double angle, int imageX, int imageY, int centerX, int centerY, Handler handler) {
		super(viewGroup.getContext());
		this.handler = handler;

		drawElement = new ArrayList<DrawElement>();
		parent = viewGroup;
		setRoutView(roteBitmap, angle, imageX, imageY, centerX, centerY);
		
		
	}

	public void setRoutView(Bitmap roteBitmap, double angle, int imageX, int imageY, int centerX, int centerY) {
		DrawElement data = new DrawElement();
		data.roteImage = roteBitmap;
		data.mAngle = (float)angle;
		data.imageX = imageX;
		data.imageY = imageY;
		data.centerX = centerX;
		data.centerY = centerY;

		drawElement.add(data);
	}

	public void setLinePoints(float xPoints[], float yPoints[]) {
		this.xPoints = xPoints;
		this.yPoints = yPoints;
	}

	public void setSpliteIndex(int spliteIndex) {
		this.spliteIndex = spliteIndex;
	}

	protected synchronized void onDraw(Canvas canvas) {
		
		if(parent.getChildAt(0).isShown()){
			parent.getChildAt(0).setVisibility(View.GONE);
		}
		
		// UIスレッドに描画指示を通知する
		Message messsage = new Message();
		// arg1 carries spliteIndex, so the handler can tell which index has just been drawn.
		messsage.what = EVENT_DRAW_END;
		messsage.arg1 = spliteIndex;
		handler.sendMessage(messsage);
		
		// ラインの色とペンを作成
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(3.0F);

		// ビットマップのフィルタリングとアンチエイリアスを有効にする
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
		
		for (int i = 0; i < drawElement.size(); i++) {
			DrawElement data = drawElement.get(i);
			Bitmap img = data.roteImage;

			if (img.isRecycled()) continue;

			// 回転が必須の場合は描画翌回転して表示
			if (data.mAngle != 0) {
				canvas.save();
				// The clip is a square of side 2*centerY centred horizontally on the rotation
				// point. For example, imageX 10, imageY 20, centerX 30 and centerY 25 give left
				// 15, top 20, right 65 and bottom 70, rotating about (40, 45).
				RectF rect = new RectF(data.imageX + data.centerX - data.centerY, data.imageY, data.imageX + data.centerX + data.centerY, data.imageY + data.centerY * 2);
				canvas.clipRect(rect);
				canvas.rotate(data.mAngle % 360, data.imageX + data.centerX, data.imageY + data.centerY);
				canvas.drawBitmap(img, data.imageX, data.imageY, paint);
				canvas.restore();

			} else {
				canvas.drawBitmap(img, data.imageX, data.imageY, paint);
			}

		}
		// Because the queue is cleared, setRoutView must be called again before a redraw for the
		// bitmaps to reappear. The line points are kept.
		drawElement.clear();
		if (xPoints != null && yPoints != null) {
			for (int i = 0; i < xPoints.length - 1; i++) {
				// A segment is drawn only when both of its endpoints have x greater than -1e-10,
				// so a negative x breaks the line into separate pieces.
				if (xPoints[i] + 1.0E-10 > 0 && xPoints[i + 1] + 1.0E-10 > 0) {
					canvas.drawLine(xPoints[i], yPoints[i], xPoints[i + 1], yPoints[i + 1], paint);
				}
			}
		}

	}
}
