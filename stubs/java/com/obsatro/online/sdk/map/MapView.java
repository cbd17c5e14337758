/*
 * Stand-in for the bundled map SDK's MapView (the SDK's map part and its native renderer are not in
 * the tree): a plain view that hands its TomtomMap to the ready callbacks on the main thread and
 * draws the circles, markers and routes flat around the camera focus (Web Mercator, 256 px tiles).
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obsatro.online.sdk.common.location.LatLng;

public class MapView extends FrameLayout {

    private final TomtomMap map = new TomtomMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(236, 234, 226));
    }

    /** Callbacks added after the map is ready are called too. */
    public void addOnMapReadyCallback(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    // The stand-in has no renderer to start or stop: these lifecycle calls are accepted as is.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.clear();
    }

    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.camera;
        double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom) / 360;
        return new PointF((float) (getWidth() / 2.0 + (point.getLongitude() - camera.focusPosition.getLongitude()) * scale),
                (float) (getHeight() / 2.0 - (mercator(point.getLatitude()) - mercator(camera.focusPosition.getLatitude())) * scale));
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        for (CircleBuilder circle : map.circles) {
            PointF c = toScreen(circle.position);
            // px per degree of longitude, then the radius in degrees of longitude at that latitude
            double scale = 256 * density * Math.pow(2, map.camera.zoom) / 360;
            paint.setColor(circle.color);
            canvas.drawCircle(c.x, c.y, (float) (circle.radius / 111320 / Math.cos(Math.toRadians(circle.position.getLatitude())) * scale), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * density);
        paint.setColor(Color.rgb(47, 111, 224));
        for (RouteBuilder route : map.routes) {
            Path path = new Path();
            for (LatLng point : route.coordinates) {
                PointF p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(208, 48, 48));
        for (MarkerBuilder marker : map.markers) {
            PointF p = toScreen(marker.position);
            Drawable icon = marker.icon != null ? marker.icon.drawable : null;
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * density);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : w;
                icon.setBounds((int) (p.x - w / 2f), (int) (p.y - h), (int) (p.x + w / 2f), (int) p.y);
                icon.draw(canvas);
            } else {
                canvas.drawCircle(p.x, p.y, 8 * density, paint);
            }
        }
    }
}
