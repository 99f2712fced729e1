package com.cynonex.mobileclient.widget.loopview;

/**
 * 专门用于loopView中的选择监听
 * 封装一层行为，用户不用知道数据层的改变，只需要知道选择的是当前的index就行了，
 * 可以没有index对应的item
 *
 */
public interface OnItemSelectedListener {
    /**
     * @param index 滚轮当前的位置
     */
    void onItemSelected(int index);
}
