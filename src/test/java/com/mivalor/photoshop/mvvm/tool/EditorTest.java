/*
 * Runs each AI editor of the home tab end to end under Robolectric, as a signed-in user would. A
 * test picks pictures, marks or describes areas on the canvas, confirms the cost dialog, and
 * follows the submitted task into the task list and on to its result page. Photo permissions are
 * granted before each test so the pickers open straight away. Most tests buy credits first,
 * because generation is gated on credits, a free first use or membership. Tasks only complete
 * after real time passes on the backend, so the helpers sleep just over two seconds and then
 * advance the main looper before polling for a done task. Between picks, the looper is idled for a
 * second so the picker's double-tap guard does not drop the next open.
 */
package com.mivalor.photoshop.mvvm.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.jalmebex.libcore.bean.AiTaskItemBean;
import com.mivalor.photoshop.adapter.TaskListAdapter;
import com.mivalor.photoshop.mvvm.task.TaskListAct;
import com.mivalor.photoshop.widget.EditorCanvasView;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The editors, started from the home tab as a user starts them, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class EditorTest {
    /**
     * Each test gets a fresh signed-in session, the main activity and the backend that records
     * tasks and orders.
     */
    @Rule
    public final TestApp.SignedIn app = new TestApp.SignedIn();

    private Activity main;

    /**
     * Every editor opens the photo picker, which needs these permissions to be held before the
     * first tap.
     */
    @Before
    public void grantPhotos() {
        main = app.main;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.PHOTO_PERMISSIONS);
    }

    @Test
    public void eraseOnOneImageRunsATaskWhoseResultIsSavedToTheAlbum() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        Activity erase = openEraseEditor(TestApp.picture(300, 200));
        assertTrue(erase instanceof AiEraseAct);
        // Rectangle mode adds one area to the canvas, which is the minimum the erase editor needs
        // before it will generate.
        TestApp.tap(erase.findViewById(R.id.btn_mode_rect));
        assertEquals(1, ((EditorCanvasView) erase.findViewById(R.id.editor_canvas)).getAreas().size());

        TestApp.tap(erase.findViewById(R.id.btn_generate));
        // Confirming the cost dialog submits the task and moves on to the task list, finishing the
        // editor.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
        assertTrue(erase.isFinishing());

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof BgReplaceResultAct);
        TestApp.tap(result.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
        // The picture loaded for the first save is still Glide's, so a second save works too.
        ShadowToast.reset();
        TestApp.tap(result.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void eraseWithoutCreditsOpensTheMembershipPageOrForAMemberTheCreditPurchasePage() throws Exception {
        Activity erase = openEraseEditor(TestApp.picture(300, 200));
        TestApp.tap(erase.findViewById(R.id.btn_mode_rect));
        TestApp.tap(erase.findViewById(R.id.btn_generate));
        // With no credits and no membership, confirming leads to the membership page rather than a
        // task.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertEquals("com.mivalor.photoshop.mvvm.vip.VipCenterAct", TestApp.follow().getClass().getName());

        // Once the user is a member but still has no credits, generating goes straight to credit
        // purchase, with no cost dialog to confirm.
        TestApp.buy(app.backend, "vip_month");
        TestApp.tap(erase.findViewById(R.id.btn_generate));
        assertEquals("com.mivalor.photoshop.mvvm.credit.CreditPurchaseAct", TestApp.follow().getClass().getName());
    }

    @Test
    public void textEditNeedsADescriptionForEachBoxThenRunsATaskWhoseResultIsSaved() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TestApp.tap(main.findViewById(R.id.btn_ai_text_edit));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_single));
        TestApp.pick(TestApp.picture(300, 200));
        Activity edit = TestApp.follow();
        assertTrue(edit instanceof TextEditAct);
        EditorCanvasView canvas = edit.findViewById(R.id.editor_canvas);
        // The canvas gets its single area asynchronously, so the count is polled.
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);

        TestApp.tap(edit.findViewById(R.id.btn_generate));
        // The check names the box by its 1-based number: the first box has no description.
        TestApp.assertToast("第1个框选没有输入修改描述");
        // The box's row opens the input panel over the editor; a tap beside it closes it.
        TestApp.tap(((ViewGroup) edit.findViewById(R.id.ll_area_inputs)).getChildAt(0));
        // The input panel holds one editable row per box; the first row belongs to the box that
        // was tapped.
        View row = ((ViewGroup) edit.findViewById(R.id.ll_area_inputs_edit)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_content)).setText("新的文字");
        // Closing the panel through the mask writes the row's text back into area 0, as the next
        // assert shows.
        TestApp.tap(edit.findViewById(R.id.input_touch_mask));
        assertEquals("新的文字", canvas.getAreas().get(0).getText());
        TestApp.tap(edit.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        TestApp.assertToast("任务已提交");

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof TextEditResultAct);
        // Holding compare shows the task's original picture, which the task list hands on.
        View compare = result.findViewById(R.id.btn_compare);
        View badge = result.findViewById(R.id.tv_compare_badge);
        assertTrue(compare.isEnabled());
        // MotionEvent.obtain with times 0 and point (10,10): DOWN shows the original with its
        // badge, and UP goes back to the result and hides the badge.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, badge.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, badge.getVisibility());
        TestApp.tap(result.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void batchEraseNeedsAreasOnEveryImageThenRunsOneTaskPerImage() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // Position 0 of the tools grid is erase; its sheet offers single or batch picking.
        TestApp.tap(tools.findViewHolderForAdapterPosition(0).itemView);
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_batch));
        TestApp.pick(TestApp.picture(300, 200), TestApp.picture(200, 300));
        Activity erase = TestApp.follow();
        assertTrue(erase instanceof BatchAiEraseAct);
        TestApp.tap(erase.findViewById(R.id.btn_mode_rect));

        TestApp.tap(erase.findViewById(R.id.btn_generate));
        // Only picture 1 has an area, so generating is refused and the editor moves to picture 2
        // (index "2/2") for marking.
        TestApp.assertToast("图2还没处理，请处理后再生成");
        assertEquals("2/2", ((TextView) erase.findViewById(R.id.tv_batch_index)).getText().toString());
        // The rectangle is added to picture 2, which is now shown, so every picture has an area.
        TestApp.tap(erase.findViewById(R.id.btn_mode_rect));
        TestApp.tap(erase.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        // One task per picture gives two rows in the list.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void batchTextEditChecksEveryImageThenRunsOneTaskPerImage() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TestApp.tap(main.findViewById(R.id.btn_ai_text_edit));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_batch));
        TestApp.pick(TestApp.picture(300, 200), TestApp.picture(200, 300));
        Activity edit = TestApp.follow();
        assertTrue(edit instanceof BatchTextEditAct);
        EditorCanvasView canvas = edit.findViewById(R.id.editor_canvas);
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);

        TestApp.tap(edit.findViewById(R.id.btn_generate));
        // Descriptions are checked before coverage, so the first complaint is about picture 1's
        // empty box.
        TestApp.assertToast("图1第1个框选没有输入修改描述");
        // Sets the box's description directly by area id, skipping the input panel.
        canvas.updateAreaText(canvas.getAreas().get(0).getId(), "第一张");
        TestApp.tap(edit.findViewById(R.id.btn_generate));
        TestApp.assertToast("图2还没处理，请处理后再生成");
        // After the refusal the canvas switches to picture 2, whose area appears asynchronously.
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);
        canvas.updateAreaText(canvas.getAreas().get(0).getId(), "第二张");
        TestApp.tap(edit.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity tasks = TestApp.follow();
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedTaskIsRetriedFromTheTaskListUnlessItsOriginalIsLost() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        // Each submitted task is failed right away with its own reason: the first one loses its
        // original, the second times out.
        TestApp.submitTasks(app.backend, 1);
        app.backend.failGeneratingTasks("原图丢失");
        TestApp.submitTasks(app.backend, 1);
        app.backend.failGeneratingTasks("生成超时");
        TestApp.tap(main.findViewById(R.id.layout_task_entry));
        RecyclerView list = TestApp.follow().findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        // The list is newest first, so position 1 is the task whose original was lost; it cannot
        // be retried and its button is disabled.
        TextView lost = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action);
        assertEquals("无法重试", lost.getText().toString());
        assertFalse(lost.isEnabled());
        TextView retry = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action);
        assertEquals("重试", retry.getText().toString());

        TestApp.tap(retry);
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        // A retry puts the task back into generating, which is polled before waiting for the
        // backend to finish it.
        TestApp.waitFor(() -> ((AiTaskItemBean) adapter.getItem(0)).isGenerating());
        // Real time must pass for the backend to finish the task; the looper is then advanced ten
        // seconds so any polling the page schedules gets to run.
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        TestApp.waitFor(() -> ((AiTaskItemBean) adapter.getItem(0)).isDone());
    }

    @Test
    public void backgroundReplaceChecksItsInputsThenRunsATask() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        // Grid position 2 opens background replace through its intro sheet.
        Activity replace = openToolFromItsIntro(2);
        assertTrue(replace instanceof BgReplaceAct);
        TestApp.tap(replace.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Nothing is uploaded yet, so the first complaint is about the missing pictures.
        TestApp.assertToast("请上传主体图和背景图");

        TestApp.tap(replace.findViewById(R.id.iv_subject));
        TestApp.pick(TestApp.picture(300, 200));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores a second open within its double-tap window
        TestApp.tap(replace.findViewById(R.id.iv_bg));
        TestApp.pick(TestApp.picture(200, 300));
        // Flushes the second pick so that both pictures are set before the next generate.
        ShadowLooper.idleMainLooper();
        TestApp.tap(replace.findViewById(R.id.btn_generate));
        // With both pictures present, the checks go on in order: first the subjects to keep, then
        // the prompt.
        TestApp.assertToast("请填写保留的主体");
        ((TextView) replace.findViewById(R.id.et_subjects)).setText("人物");
        TestApp.tap(replace.findViewById(R.id.btn_generate));
        TestApp.assertToast("请填写修改要求");
        ((TextView) replace.findViewById(R.id.et_prompt)).setText("海边");
        TestApp.tap(replace.findViewById(R.id.btn_generate));
        assertTrue(TestApp.follow() instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
    }

    @Test
    public void handwritingWithTwoPicturesAndATextRunsATask() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        Activity handwrite = openHandwritingWithTwoPictures();
        TestApp.tap(handwrite.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Both pictures are set, so the only thing missing is the text.
        TestApp.assertToast("请输入文案");

        ((TextView) handwrite.findViewById(R.id.et_text)).setText("你好");
        TestApp.tap(handwrite.findViewById(R.id.btn_generate));
        assertTrue(TestApp.follow() instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
    }

    @Test
    public void aiTabChecksItsModeTakesUpToThreePicturesAndAPromptThenRunsATaskToItsResult() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        openTheAiTab();
        TestApp.tap(main.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The tab starts in image-to-image mode, which needs both a prompt and pictures.
        TestApp.assertToast("图生图模式请输入文案及图片内容");
        TestApp.tap(main.findViewById(R.id.tv_mode_t2i));
        TestApp.tap(main.findViewById(R.id.btn_generate));
        // Text-to-image mode needs only a prompt, and none has been entered yet.
        TestApp.assertToast("请先输入文案内容再生成");
        TestApp.tap(main.findViewById(R.id.tv_mode_i2i));
        // Three pictures are added, with a second of idle between picks so that each open is
        // accepted.
        for (int i = 0; i < 3; i++) {
            TestApp.tap(main.findViewById(R.id.ll_add_image));
            TestApp.pick(TestApp.picture(300, 200));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        TestApp.tap(main.findViewById(R.id.ll_add_image));
        // A fourth picture is refused at three.
        TestApp.assertToast("最多只能添加三张照片");
        ((TextView) main.findViewById(R.id.et_prompt)).setText("一只猫");
        // The generate button is below the fold, so it is scrolled into view before the tap.
        TestApp.scrollTo(main.findViewById(R.id.btn_generate));
        TestApp.tap(main.findViewById(R.id.btn_generate));
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof com.mivalor.photoshop.mvvm.ai.AiResultAct);
        TestApp.tap(result.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void textToImageRunsATaskFromThePromptAloneToItsResult() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        openTheAiTab();
        TestApp.tap(main.findViewById(R.id.tv_mode_t2i));
        ((TextView) main.findViewById(R.id.et_prompt)).setText("一匹小马在河边吃草");
        TestApp.tap(main.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        assertTrue(openFinishedTask(tasks) instanceof com.mivalor.photoshop.mvvm.ai.AiResultAct);
    }

    @Test
    public void handwritingsFreeTurnRunsATaskThenWithoutCreditsItAsksForMembershipOrForAMemberCredits() throws Exception {
        Activity handwrite = openHandwritingWithTwoPictures();
        ((TextView) handwrite.findViewById(R.id.et_text)).setText("你好");
        TestApp.tap(handwrite.findViewById(R.id.btn_generate));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // A new user's first use is free, and runs its task.
        assertTrue(TestApp.follow() instanceof TaskListAct);
        TestApp.assertToast("任务已提交");

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores an open within its double-tap window
        handwrite = openHandwritingWithTwoPictures();
        ((TextView) handwrite.findViewById(R.id.et_text)).setText("你好");
        TestApp.tap(handwrite.findViewById(R.id.btn_generate));
        // The second use has no credits and no membership, so it asks for membership and opens
        // that page.
        TestApp.assertToast("请开通会员后使用");
        Activity vip = TestApp.follow();
        assertEquals("com.mivalor.photoshop.mvvm.vip.VipCenterAct", vip.getClass().getName());

        RecyclerView plans = vip.findViewById(R.id.rv_plans);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        TestApp.tap(vip.findViewById(R.id.btn_open_vip));
        TestApp.waitFor(() -> app.backend.orders().size() == 1);
        TestApp.payInWeChat(app.backend);
        TestApp.waitFor(UIUtils::isVip);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The earlier handwriting page is reused; as a member without credits, generating now
        // sends the user to buy credits.
        TestApp.tap(handwrite.findViewById(R.id.btn_generate));
        TestApp.assertToast("本周积分不足，请购买积分");
        assertEquals("com.mivalor.photoshop.mvvm.credit.CreditPurchaseAct", TestApp.follow().getClass().getName());
    }

    @Test
    public void theEditorRouteSendsEraseToAiEraseAndOtherToolsToTextEdit() throws Exception {
        String picture = TestApp.picture(300, 200).getAbsolutePath();
        ARouter.getInstance().build("/app/ROUTER_ACT_EDITOR").withString("tool_type", "erase").withString("image_path", picture).navigation();
        // The editor route first opens EditorAct, which then starts the editor that tool_type
        // selects.
        assertTrue(TestApp.follow() instanceof EditorAct);
        assertTrue(TestApp.follow() instanceof AiEraseAct);
        ARouter.getInstance().build("/app/ROUTER_ACT_EDITOR").withString("tool_type", "text").withString("image_path", picture).navigation();
        assertTrue(TestApp.follow() instanceof EditorAct);
        assertTrue(TestApp.follow() instanceof TextEditAct);
    }

    @Test
    public void homeTaskEntryCountsRunningTasksAndOpensTheList() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TextView running = main.findViewById(R.id.tv_task_running);
        // Before any task exists, the entry reads "暂无任务" (no tasks).
        TestApp.waitFor(() -> "暂无任务".contentEquals(running.getText()));

        TestApp.submitTasks(app.backend, 2);
        // Coming back to the home page makes it reload the task counts.
        TestApp.comeBack(main);
        TestApp.waitFor(() -> "2个生成中".contentEquals(running.getText()));
        // Both tasks are still generating, so the badge shows 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_task_count)).getText().toString());

        // Past the backend's finishing time, a second return shows both tasks done: the text
        // changes and the badge is hidden.
        Thread.sleep(2100);
        TestApp.comeBack(main);
        TestApp.waitFor(() -> "查看任务".contentEquals(running.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_task_count).getVisibility());

        TestApp.tap(main.findViewById(R.id.layout_task_entry));
        assertTrue(TestApp.follow() instanceof TaskListAct);
    }

    @Test
    public void taskListLoadsTheNextPageThenEnds() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        // Sixteen tasks against a first page of 15, so the second page holds one task and ends the
        // list.
        TestApp.submitTasks(app.backend, 16);
        TestApp.tap(main.findViewById(R.id.layout_task_entry));
        Activity tasks = TestApp.follow();
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        TestApp.waitFor(() -> adapter.getData().size() == 15);

        scrollToEnd(list);
        TestApp.waitFor(() -> adapter.getData().size() == 16);
        // The short second page sets the load-more status to End.
        TestApp.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    /**
     * Shows the list's last row, where the load-more footer asks for the next page once the
     * adapter has found that the first page fills the screen.
     */
    private static void scrollToEnd(RecyclerView list) {
        // The first idle lets the adapter measure its first page; the second runs the load request
        // that the footer posts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Waits until the task list's only task is done (the backend takes two seconds), then opens its result. */
    private Activity openFinishedTask(Activity tasks) throws Exception {
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        // The caller has submitted exactly one task, so the list must reach one row before the
        // wait.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Thread.sleep(2100);
        // Advances the looper so that refreshes the list schedules after the real sleep can run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        TestApp.waitFor(() -> ((AiTaskItemBean) ((TaskListAdapter) list.getAdapter()).getItem(0)).isDone());
        // Lays out the updated row so that position 0 has a view holder to tap.
        ShadowLooper.idleMainLooper();
        TestApp.tap(list.findViewHolderForAdapterPosition(0).itemView);
        return TestApp.follow();
    }

    /** Opens the AI tab from the home grid's last tool. */
    private void openTheAiTab() {
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // Position 3 of the tools grid opens the AI tab in place, so the tab's views are found on
        // main.
        TestApp.tap(tools.findViewHolderForAdapterPosition(3).itemView);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the home grid's tool at the position through its intro sheet. */
    private Activity openToolFromItsIntro(int position) throws Exception {
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        TestApp.tap(tools.findViewHolderForAdapterPosition(position).itemView);
        // The intro sheet's action button opens the tool.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_action));
        return TestApp.follow();
    }

    /** Opens handwriting from the home grid and picks its sample and its paper picture. */
    private Activity openHandwritingWithTwoPictures() throws Exception {
        Activity handwrite = openToolFromItsIntro(1);
        assertTrue(handwrite instanceof HandwriteAct);
        TestApp.tap(handwrite.findViewById(R.id.iv_hand));
        TestApp.pick(TestApp.picture(300, 200));
        // A second of idle lets the paper picker open despite the double-tap guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.tap(handwrite.findViewById(R.id.iv_paper));
        TestApp.pick(TestApp.picture(200, 300));
        ShadowLooper.idleMainLooper();
        return handwrite;
    }

    /**
     * Opens erase from the first grid tool in single-picture mode and returns the editor that the
     * pick starts.
     */
    private Activity openEraseEditor(File picture) throws Exception {
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        TestApp.tap(tools.findViewHolderForAdapterPosition(0).itemView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestApp.tap(sheet.findViewById(R.id.btn_single));
        TestApp.pick(picture);
        return TestApp.follow();
    }
}
