/*
 * Stand-in for the AMap SDK's TextureMapView (the AMap SDK and its native renderer are not served):
 * a plain view that draws the circles, markers and lines of its AMap flat around the camera target
 * (Web Mercator, 256 px tiles) and passes a tapped marker to the marker click listener. When no
 * listener takes the tap, the marker's title and snippet are shown, as an info window would.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class TextureMapView extends FrameLayout {

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextureMapView(Context context) {
        this(context, new AMapOptions());
    }

    public TextureMapView(Context context, AMapOptions options) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 238, 228));
        map = new AMap(this, options.camera != null ? options.camera : new CameraPosition(new LatLng(0, 0), 3, 0, 0));
    }

    public AMap getMap() {
        return map;
    }

    // The stand-in has no renderer to start, stop or save: these lifecycle calls are accepted as is.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }

    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.camera;
        double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom) / 360;
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - camera.target.longitude) * scale),
                (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(camera.target.latitude)) * scale));
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        for (CircleOptions circle : map.circles) {
            PointF c = toScreen(circle.getCenter());
            // px per degree of longitude, then the radius in degrees of longitude at that latitude
            double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom) / 360;
            float r = (float) (circle.getRadius() / 111320 / Math.cos(Math.toRadians(circle.getCenter().latitude)) * scale);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(47, 111, 224));
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                PointF p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(208, 48, 48));
        for (Marker marker : map.markers) {
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Marker hit = null;
        double nearest = 32 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            PointF p = toScreen(marker.getPosition());
            double distance = Math.hypot(p.x - event.getX(), p.y - event.getY());
            if (distance < nearest) {
                nearest = distance;
                hit = marker;
            }
        }
        if (hit != null && (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(hit))
                && hit.getTitle() != null) {
            String snippet = hit.getSnippet() != null ? "\n" + hit.getSnippet() : "";
            Toast.makeText(getContext(), hit.getTitle() + snippet, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
