/*
 * Shows a bottom-anchored, full-width sheet dialog in which the user picks at most one task status
 * from a flow of tags. The constructor inflates the layout and then attaches a tag adapter whose
 * click handler flips the tapped tag and clears all others. The caller supplies the items through
 * setStatusList and a callback through setOnStatusSelectedListener. Submit reports the first
 * flagged item, or a blank default entity when none is flagged, and then closes the dialog.
 */
package com.quamerel.fms.driver.task.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.data.TaskStatusListEntity;
import com.quamerel.fms.driver.task.weigets.flowtag.FlowTagLayout;
import com.quamerel.fms.driver.task.weigets.flowtag.TagAdapter;

import java.util.List;

public class TaskStatusSelectDialog extends Dialog implements View.OnClickListener {
    private TextView           submitButton;
    private FlowTagLayout      tagLayout;
    private TagAdapter         tagAdapter;
    private Context            context;
    /**
     * Holds the submit result. It starts as a blank entity with null fields, and a later submit
     * over an empty list reports this value or the previous selection.
     */
    private TaskStatusListEntity selectedStatus = new TaskStatusListEntity(null, null, false);
    /**
     * Submit reports this blank entity when the list holds items but none is flagged.
     */
    private TaskStatusListEntity defaultStatus = new TaskStatusListEntity(null, null, false);
    private OnStatusSelectedListener statusListener;
    public TaskStatusSelectDialog(@NonNull Context context) {
        // The dialog style comes from a shared resource; the window placement is set in initView.
        super(context, R.style.common_ActionSheetDialogStyle);
        this.context = context;
        // initView must run first, because initTagAdapter attaches the adapter to tagLayout, which
        // initView looks up.
        initView();
        initTagAdapter();
    }

    private void initTagAdapter() {
        tagAdapter = new TagAdapter<TaskStatusListEntity>(context);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.setListener(new TagAdapter.TagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Toggles only the tapped item and clears every other item, so at most one item
                // stays flagged. For example, with B flagged, tapping A leaves only A flagged, and
                // tapping A again leaves none flagged.
                List<TaskStatusListEntity> tagInfoList = getTagAdapter(TaskStatusSelectDialog.this).getItems();
                for (int i = 0; i < tagInfoList.size(); i++) {
                    if (i == position){
                        if (tagInfoList.get(i).getTempStatus()) {
                            tagInfoList.get(i).setTempStatus(false);
                        }else {
                            tagInfoList.get(i).setTempStatus(true);
                        }
                    }else {
                        tagInfoList.get(i).setTempStatus(false);
                    }
                }
                // Hands the changed list back to the adapter so the tag views show the new flags.
                getTagAdapter(TaskStatusSelectDialog.this).updateItems(tagInfoList);
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.task_dialog_task_status, null);
        setContentView(view);

        submitButton = view.findViewById(R.id.tv_task_status_submit);
        tagLayout = view.findViewById(R.id.ft_task_status_layout);
        submitButton.setOnClickListener(this);

        Window dialogWindow = getWindow();
        context.getResources().getDisplayMetrics();
        //去掉窗口内边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口弹出位置
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        //获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为填满父布局
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将设置好的属性set回去
        dialogWindow.setAttributes(lp);
    }

    /**
     * The click listener above reaches the adapter through this accessor.
     */
    public static TagAdapter getTagAdapter(TaskStatusSelectDialog dialog) {
        return dialog.tagAdapter;
    }

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener){
        this.statusListener = listener;
    }

    public void setStatusList(List<TaskStatusListEntity> taskStatusList) {
        // Needs the constructor to have created the adapter. The list becomes the adapter's items,
        // and tag clicks change the flags on those entities.
        tagAdapter.updateItems(taskStatusList);
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(TaskStatusListEntity tempTagInfo);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_task_status_submit) {
            // Takes the first flagged item in adapter order. If the caller's list starts with
            // several flags set, the earliest one wins.
            for (int position = 0; position < tagAdapter.getItems().size(); position++) {
                TaskStatusListEntity tagInfo = (TaskStatusListEntity) tagAdapter.getItems().get(position);
                if (tagInfo.getTempStatus()) {
                    selectedStatus = tagInfo;
                    break;
                } else {
                    selectedStatus = defaultStatus;
                }
            }

            // With no listener set, submit only closes the dialog.
            if (statusListener != null){
                statusListener.onStatusSelected(selectedStatus);
            }
            // Submit closes the dialog whether or not a status is chosen.
            dismiss();
        }
    }
}
