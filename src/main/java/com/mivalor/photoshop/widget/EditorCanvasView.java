/*
 * Areas live in bitmap coordinates in areas; onDraw draws them through toView, and touches come
 * back through its inverse toBitmap. A gesture builds a box in drawingRect or a stroke in
 * drawingPath, and finishGesture turns it into a new area, a selection or a move. Every undoable
 * change goes through commit, which pushes the previous snapshot current onto undoStack and copies
 * the areas as the new current. undo and redo swap snapshots between the stacks and restore copies
 * of them. A caller sets a bitmap, then calls initHistory so the areas now present become the base
 * step.
 */
package com.mivalor.photoshop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mivalor.photoshop.bean.EditAreaBean;
import com.mivalor.photoshop.bean.EditAreaType;
import com.mivalor.photoshop.bean.EditRectShape;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The editors' picture with the areas marked on it: boxes drawn, moved and chosen by touch, smear
 * strokes, undo and redo over snapshots, and the marked picture written out for upload. Areas are
 * kept in bitmap coordinates; a matrix maps them onto the view.
 */
public class EditorCanvasView extends View {

    /**
     * CIRCLE and SQUARE get a square box and RECT one half again as wide; CIRCLE is drawn as an
     * oval inside its box.
     */
    public enum PresetShape { CIRCLE, SQUARE, RECT }

    private static final int MARK_COLOR = Color.parseColor("#2B7FFF");

    /**
     * Drawing order: later areas are drawn on top and win hit tests.
     */
    private final List<EditAreaBean> areas = new ArrayList<>();
    /**
     * Both stacks keep their newest snapshot at the end.
     */
    private final List<List<EditAreaBean>> undoStack = new ArrayList<>();
    private final List<List<EditAreaBean>> redoStack = new ArrayList<>();
    /**
     * A copy of areas as of the last commit, undo, redo or initHistory; this object itself is what
     * the stacks receive.
     */
    private List<EditAreaBean> current = new ArrayList<>();
    /**
     * toBitmap is always the inverse of toView; updateMatrix rebuilds both together.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private EditorDrawMode drawMode = EditorDrawMode.RECT;
    /**
     * Smear strokes count against the limit as well as boxes.
     */
    private int maxAreas = Integer.MAX_VALUE;
    /**
     * The width is in bitmap pixels, so a smear grows and shrinks with the picture on screen.
     */
    private int brushSize = 30;
    private String selectedId;
    private Runnable onAreasChanged, onSelectionChanged, onHistoryChanged, onAreaLimitReached;

    /**
     * Bitmap coordinates: down is where the gesture began, last is the previous event, used for
     * move offsets.
     */
    private float downX, downY, lastX, lastY;
    /**
     * A gesture sets at most one of drawingRect and drawingPath; finishGesture clears both.
     */
    private RectF drawingRect;
    private Path drawingPath;
    private boolean moving;

    public EditorCanvasView(Context context) {
        this(context, null);
    }

    public EditorCanvasView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorCanvasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setColor(MARK_COLOR);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Undo and redo are left as they were and no listener fires; initHistory afterwards makes the
     * new areas the base step.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        areas.clear();
        selectedId = null;
        updateMatrix();
        invalidate();
    }

    /**
     * Afterwards canUndo and canRedo are false.
     */
    public void initHistory() {
        undoStack.clear();
        redoStack.clear();
        current = copyOf(areas);
        fire(onHistoryChanged);
    }

    /**
     * Stores copies, so later edits never reach the caller's beans, and starts a fresh history.
     */
    public void restoreAreasSnapshot(List<EditAreaBean> snapshot) {
        areas.clear();
        areas.addAll(copyOf(snapshot));
        selectedId = null;
        initHistory();
        fire(onAreasChanged);
        invalidate();
    }

    /**
     * Returns the live list: changes made through it bypass commit and are not undoable on their
     * own.
     */
    public List<EditAreaBean> getAreas() {
        return areas;
    }

    @Nullable
    public String getSelectedId() {
        return selectedId;
    }

    public void setMaxAreas(int maxAreas) {
        this.maxAreas = maxAreas;
    }

    public void setDrawMode(EditorDrawMode mode) {
        drawMode = mode;
    }

    public void setBrushSize(int size) {
        brushSize = size;
    }

    public void setOnAreasChanged(Runnable listener) {
        onAreasChanged = listener;
    }

    public void setOnSelectionChanged(Runnable listener) {
        onSelectionChanged = listener;
    }

    public void setOnHistoryChanged(Runnable listener) {
        onHistoryChanged = listener;
    }

    public void setOnAreaLimitReached(Runnable listener) {
        onAreaLimitReached = listener;
    }

    /** Adds a box of the given shape in the middle of the picture and selects it. */
    public void addPresetRect(PresetShape shape) {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // For a 900×600 picture side is 200; a RECT box is 300 wide at (300,200)-(600,400), a
        // SQUARE or CIRCLE is (350,200)-(550,400).
        float side = Math.min(w, h) / 3f;
        float bw = shape == PresetShape.RECT ? side * 1.5f : side;
        RectF rect = new RectF((w - bw) / 2, (h - side) / 2, (w + bw) / 2, (h + side) / 2);
        EditRectShape rectShape = shape == PresetShape.CIRCLE ? EditRectShape.CIRCLE
                : shape == PresetShape.SQUARE ? EditRectShape.SQUARE : EditRectShape.RECT;
        // Through addArea, so the box is refused with onAreaLimitReached once the limit is met.
        addArea(newArea(EditAreaType.RECT, rect, rectShape, null, 0f), true);
    }

    /** Adds a wide box across the middle of the picture, as a first guide for the user. */
    public void addCenterGuideRect() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // For a 1000×500 picture this is (200,200)-(800,300): the middle 60% of the width and 20%
        // of the height.
        addArea(newArea(EditAreaType.RECT, new RectF(w * 0.2f, h * 0.4f, w * 0.8f, h * 0.6f),
                EditRectShape.RECT, null, 0f), true);
    }

    /** Sets an area's text, here and in the current history step, without adding a step. */
    public void updateAreaText(String id, String text) {
        for (EditAreaBean area : areas) {
            if (area.getId().equals(id)) area.setText(text);
        }
        // current is changed too, so undoing a later step returns here with the text kept; older
        // steps keep their old text.
        for (EditAreaBean area : current) {
            if (area.getId().equals(id)) area.setText(text);
        }
        invalidate();
    }

    public void removeArea(String id) {
        // An unknown id changes nothing and adds no step.
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getId().equals(id)) {
                areas.remove(i);
                if (id.equals(selectedId)) select(null);
                commit();
                return;
            }
        }
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (!canUndo()) return;
        // The present step moves to redo and the newest earlier one becomes current; restore
        // copies it into areas, so edits never reach the stored snapshot.
        redoStack.add(current);
        current = undoStack.remove(undoStack.size() - 1);
        restore(current);
    }

    public void redo() {
        if (!canRedo()) return;
        undoStack.add(current);
        current = redoStack.remove(redoStack.size() - 1);
        restore(current);
    }

    /** Writes the full-size picture with its marks to a new file in the cache; null on failure. */
    @Nullable
    public String exportCompositeToCacheFile() {
        if (bitmap == null) return null;
        // Marks go on a mutable full-size copy; the shown bitmap stays unmarked.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Scale 1 makes box outlines 2 bitmap pixels wide, 4 for the selected box.
        drawAreas(new Canvas(out), 1f);
        // A random name gives each call its own file; nothing here deletes older ones.
        File file = new File(getContext().getCacheDir(), "editor_" + UUID.randomUUID() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; a false return gives null.
            if (!out.compress(Bitmap.CompressFormat.PNG, 100, stream)) return null;
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // The copy is recycled on every path, failures included.
            out.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a bitmap set before layout is mapped here once the
        // size is known.
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float[] scale = new float[9];
        toView.getValues(scale);
        // The fit scales both axes alike; a 2000-pixel-wide picture in a 1000-pixel view gives
        // 0.5, so outlines are drawn 4 or 8 bitmap pixels wide and look 2 or 4 on screen.
        drawAreas(canvas, scale[Matrix.MSCALE_X]);
        markPaint.setStyle(Paint.Style.STROKE);
        if (drawingRect != null) canvas.drawRect(drawingRect, markPaint);
        if (drawingPath != null) {
            markPaint.setStrokeWidth(brushSize);
            canvas.drawPath(drawingPath, markPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a picture or in RATIO mode leaves the touch to other views.
        if (bitmap == null || drawMode == EditorDrawMode.RATIO) return false;
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = p[0];
                downY = lastY = p[1];
                if (drawMode == EditorDrawMode.SMEAR) {
                    drawingPath = new Path();
                    drawingPath.moveTo(p[0], p[1]);
                } else {
                    // A drag moves a box only when it starts on the topmost box under the finger
                    // and that box is already selected; otherwise a new box starts, which
                    // finishGesture may treat as a selecting tap.
                    EditAreaBean hit = hitRect(p[0], p[1]);
                    moving = hit != null && hit.getId().equals(selectedId);
                    if (!moving) drawingRect = new RectF(p[0], p[1], p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawingPath != null) {
                    drawingPath.lineTo(p[0], p[1]);
                } else if (moving) {
                    EditAreaBean selected = find(selectedId);
                    if (selected != null && selected.getRect() != null) {
                        // Offsets by the change since the last event, so the box keeps its place
                        // under the finger.
                        selected.getRect().offset(p[0] - lastX, p[1] - lastY);
                    }
                } else if (drawingRect != null) {
                    // Min and max keep the rectangle ordered when dragged up or left from the
                    // start point.
                    drawingRect.set(Math.min(downX, p[0]), Math.min(downY, p[1]),
                            Math.max(downX, p[0]), Math.max(downY, p[1]));
                }
                lastX = p[0];
                lastY = p[1];
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishGesture(p[0], p[1]);
                break;
        }
        invalidate();
        return true;
    }

    private void finishGesture(float x, float y) {
        // In bitmap pixels, not screen pixels.
        float slop = 10f;
        if (drawingPath != null) {
            // The path object goes to the area as it is; smears are never selected, and a
            // brushSize of 0 or less becomes 30 in newArea.
            addArea(newArea(EditAreaType.SMEAR, null, EditRectShape.RECT, drawingPath, brushSize), false);
        } else if (moving) {
            // A tap on the selected box ends where it began and adds no step.
            if (Math.abs(x - downX) > 0 || Math.abs(y - downY) > 0) commit();
        } else if (drawingRect != null) {
            // Both sides must be under slop: a drag of 8×6 selects the box under the finger or
            // clears the selection, while 8×40 becomes a new box.
            if (drawingRect.width() < slop && drawingRect.height() < slop) {
                EditAreaBean hit = hitRect(x, y);
                select(hit == null ? null : hit.getId());
            } else {
                addArea(newArea(EditAreaType.RECT, new RectF(drawingRect), EditRectShape.RECT, null, 0f), true);
            }
        }
        drawingPath = null;
        drawingRect = null;
        moving = false;
    }

    private EditAreaBean newArea(EditAreaType type, RectF rect, EditRectShape shape, Path path, float width) {
        return new EditAreaBean(UUID.randomUUID().toString(), type, rect, shape, path, "",
                width > 0 ? width : 30f);
    }

    private void addArea(EditAreaBean area, boolean selectIt) {
        // A full list refuses the area: only onAreaLimitReached fires, with no selection and no
        // step.
        if (areas.size() >= maxAreas) {
            fire(onAreaLimitReached);
            return;
        }
        areas.add(area);
        if (selectIt) select(area.getId());
        commit();
    }

    /** Records the current areas as a new history step and tells the listeners. */
    private void commit() {
        // Any redo steps are dropped once a new step exists.
        undoStack.add(current);
        redoStack.clear();
        // A fresh copy keeps current from following later changes to areas, such as a box moved in
        // place.
        current = copyOf(areas);
        fire(onAreasChanged);
        fire(onHistoryChanged);
        invalidate();
    }

    private void restore(List<EditAreaBean> snapshot) {
        areas.clear();
        areas.addAll(copyOf(snapshot));
        // The selection survives when its area exists in the restored step.
        if (selectedId != null && find(selectedId) == null) select(null);
        fire(onAreasChanged);
        fire(onHistoryChanged);
        invalidate();
    }

    private void select(@Nullable String id) {
        selectedId = id;
        fire(onSelectionChanged);
    }

    @Nullable
    private EditAreaBean find(@Nullable String id) {
        for (EditAreaBean area : areas) {
            if (area.getId().equals(id)) return area;
        }
        return null;
    }

    @Nullable
    private EditAreaBean hitRect(float x, float y) {
        // Walks backwards so the topmost box wins where boxes overlap; smears have no rect, and a
        // circle is hit anywhere in its bounding box.
        for (int i = areas.size() - 1; i >= 0; i--) {
            RectF rect = areas.get(i).getRect();
            if (rect != null && rect.contains(x, y)) return areas.get(i);
        }
        return null;
    }

    private void drawAreas(Canvas canvas, float scale) {
        markPaint.setStyle(Paint.Style.STROKE);
        for (EditAreaBean area : areas) {
            if (area.getType() == EditAreaType.SMEAR && area.getPath() != null) {
                markPaint.setStrokeWidth(area.getStrokeWidth());
                canvas.drawPath(area.getPath(), markPaint);
            } else if (area.getRect() != null) {
                // Dividing by the view scale keeps outlines the same width on screen; the 0.01
                // floor guards against a zero scale.
                markPaint.setStrokeWidth((area.getId().equals(selectedId) ? 4f : 2f) / Math.max(scale, 0.01f));
                if (area.getRectShape() == EditRectShape.CIRCLE) {
                    canvas.drawOval(area.getRect(), markPaint);
                } else {
                    canvas.drawRect(area.getRect(), markPaint);
                }
            }
        }
    }

    private void updateMatrix() {
        toView.reset();
        // With no picture or no size yet, toView stays the identity and so does its inverse.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        toView.invert(toBitmap);
    }

    private static List<EditAreaBean> copyOf(List<EditAreaBean> list) {
        List<EditAreaBean> copy = new ArrayList<>();
        for (EditAreaBean area : list) {
            // Each rect is copied into a new RectF, so a box moved in place leaves stored steps
            // unchanged.
            copy.add(new EditAreaBean(area.getId(), area.getType(),
                    area.getRect() == null ? null : new RectF(area.getRect()), area.getRectShape(),
                    area.copyPath(), area.getText(), area.getStrokeWidth()));
        }
        return copy;
    }

    private static void fire(@Nullable Runnable listener) {
        if (listener != null) listener.run();
    }
}
