package com.mivalor.photoshop.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.bean.EditAreaType;
import com.mivalor.photoshop.bean.EditRectShape;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

/** The editors' canvas: areas drawn by touch, the area limit, history and the exported picture. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EditorCanvasViewTest {
    private EditorCanvasView canvas;
    private int areaChanges;

    @Before
    public void setUp() {
        canvas = new EditorCanvasView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        canvas.setImageBitmap(bitmap);
        canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 400, 200);
        canvas.initHistory();
        canvas.setOnAreasChanged(() -> areaChanges++);
    }

    @Test
    public void dragDrawsABoxInBitmapCoordinatesAndATapSelectsIt() {
        drag(40, 40, 200, 120);
        assertEquals(1, canvas.getAreas().size());
        assertEquals(EditAreaType.RECT, canvas.getAreas().get(0).getType());
        assertEquals(20f, canvas.getAreas().get(0).getRect().left, 0.01f);
        assertEquals(60f, canvas.getAreas().get(0).getRect().bottom, 0.01f);
        String id = canvas.getAreas().get(0).getId();
        assertEquals(id, canvas.getSelectedId());
        drag(390, 190, 390, 190);
        assertNull(canvas.getSelectedId());
        drag(100, 80, 100, 80);
        assertEquals(id, canvas.getSelectedId());
    }

    @Test
    public void smearStrokeBecomesOneAreaWithTheBrushWidth() {
        canvas.setDrawMode(EditorDrawMode.SMEAR);
        canvas.setBrushSize(44);
        drag(10, 10, 300, 150);
        assertEquals(1, canvas.getAreas().size());
        assertEquals(EditAreaType.SMEAR, canvas.getAreas().get(0).getType());
        assertEquals(44f, canvas.getAreas().get(0).getStrokeWidth(), 0f);
        canvas.setDrawMode(EditorDrawMode.RATIO);
        drag(10, 10, 300, 150);
        assertEquals(1, canvas.getAreas().size());
    }

    @Test
    public void areasBeyondTheLimitAreRefused() {
        int[] limitHits = {0};
        canvas.setMaxAreas(2);
        canvas.setOnAreaLimitReached(() -> limitHits[0]++);
        canvas.addPresetRect(EditorCanvasView.PresetShape.CIRCLE);
        canvas.addCenterGuideRect();
        canvas.addPresetRect(EditorCanvasView.PresetShape.SQUARE);
        assertEquals(2, canvas.getAreas().size());
        assertEquals(1, limitHits[0]);
        assertEquals(EditRectShape.CIRCLE, canvas.getAreas().get(0).getRectShape());
    }

    @Test
    public void undoAndRedoRestoreCopiesAndTextEditsStayOutOfHistory() {
        canvas.addPresetRect(EditorCanvasView.PresetShape.RECT);
        String id = canvas.getAreas().get(0).getId();
        int changes = areaChanges;
        canvas.updateAreaText(id, "hello");
        assertEquals(changes, areaChanges);
        canvas.removeArea(id);
        assertTrue(canvas.getAreas().isEmpty());
        assertNull(canvas.getSelectedId());
        canvas.undo();
        assertEquals(1, canvas.getAreas().size());
        assertEquals("hello", canvas.getAreas().get(0).getText());
        canvas.undo();
        assertTrue(canvas.getAreas().isEmpty());
        assertFalse(canvas.canUndo());
        canvas.redo();
        float left = canvas.getAreas().get(0).getRect().left;
        canvas.getAreas().get(0).getRect().offset(5, 5);
        canvas.undo();
        canvas.redo();
        assertEquals(left, canvas.getAreas().get(0).getRect().left, 0f);
        assertTrue(canvas.canRedo());
        canvas.addCenterGuideRect();
        assertFalse(canvas.canRedo());
    }

    @Test
    public void exportWritesAFreshMarkedCopyOfTheFullPicture() {
        canvas.addCenterGuideRect();
        String first = canvas.exportCompositeToCacheFile();
        String second = canvas.exportCompositeToCacheFile();
        assertNotNull(first);
        assertNotEquals(first, second);
        Bitmap out = BitmapFactory.decodeFile(first);
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        assertNotEquals(Color.WHITE, out.getPixel(40, 50));
        assertEquals(Color.WHITE, out.getPixel(100, 50));
        assertTrue(new File(first).delete());
        canvas.setImageBitmap(null);
        assertNull(canvas.exportCompositeToCacheFile());
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        canvas.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        canvas.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
