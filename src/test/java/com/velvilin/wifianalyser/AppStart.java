/*
 * Launches MainActivity with the location permission granted and feeds it one scan of four
 * networks. It waits until the scan list shows them, then renders the window into a PNG under
 * target and prints its path. The levels -45, -62, -71 and -78 fall in signal bands 3, 2, 1 and 0,
 * and the capabilities read as Open, WPA2, WPA2 and WPA3, so the picture shows every colour and
 * both open and locked icons.
 */
package com.velvilin.wifianalyser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Starts the app in its host, Robolectric, as a device's launcher does, hands it a scan of a few
 * networks and saves a picture of the screen. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        final MainActivity activity = App.startWithLocation();
        App.scan(
                App.network("Cafe Guest", "a4:2b:b0:11:22:33", -78, 2412, "[ESS]"),
                App.network("HomeNet", "00:11:22:33:44:55", -45, 5180, "[WPA2-PSK-CCMP][ESS]"),
                App.network("Office", "10:fe:ed:aa:bb:cc", -62, 2437, "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]"),
                App.network("Neighbour 5G", "c8:3a:35:01:02:03", -71, 5500, "[RSN-SAE-CCMP][ESS]"));
        // The results reach the adapter through work on other threads, so a single idle is not
        // enough; this polls until all four rows exist.
        App.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ScanResultsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame))
                        .adapter.getItemCount() == 4;
            }
        });

        View screen = activity.getWindow().getDecorView();
        // Measures and lays the window out again at its own size, so the rows added by the scan
        // have places before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        // Under NATIVE graphics mode, drawing onto this bitmap produces real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));

        // The relative path resolves against the working directory; making it absolute gives a
        // usable path to print.
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The started app's screen: " + png);
    }
}
