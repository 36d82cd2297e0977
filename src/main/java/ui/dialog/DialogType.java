/*
 * Picks which dialog body and buttons DialogUtils.showDialog builds.
 */
package ui.dialog;

/**
 * 对话框类型的枚举（记录警告/输入/选择对话框）。
 */
enum DialogType {
    INFO, CONFIRM, EDIT, SELECT;
}
