package z2;

/**
 * MagicIndicator对外部ViewPager辅助接口
 */
public interface IndicatorNavigator {

    /**
     * 绑定到MagicIndicator上
     */
    void onAttachToMagicIndicator();

    /**
     * 当与MagicIndicator解除绑定时调用
     */
    void onDetachFromMagicIndicator();

    /**
     * 页面滑动过程中调用
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 页面选中时调用
     */
    void onPageSelected(int position);

    /**
     * 页面滚动状态改变时调用
     */
    void onPageScrollStateChanged(int state);

    /**
     * adapter数量发生变化
     */
    void notifyDataSetChanged();
}
