/*
 * Builds a SlideMenuAnimator whose items slide in from the left into a vertical stack centred in
 * the camera. The stack is shifted down when centring would place its top above pYOffset. Each
 * item gets a one-second MoveModifier from x = -overallWidth to its final x, with y fixed. The
 * item's y is accumulated from the heights of the earlier items.
 */
package com.pridarel.roses.Utils;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MySlideMenuAnimator {

    public static SlideMenuAnimator getAnimator(	final HorizontalAlign pHorizontalAlign,
                                                 final float pMenuItemSpacing, final float pYOffset) {

         return new SlideMenuAnimator(pHorizontalAlign,pMenuItemSpacing){

            public void buildAnimations(	ArrayList<IMenuItem> pMenuItems,
                                             float pCameraWidth, float pCameraHeight) {
                final IEaseFunction easeFunction = this.mEaseFunction;
                final float overallWidth = getMaximumWidth(pMenuItems);
                final float overallHeight = getOverallHeight(pMenuItems);
                // Centres the widest item horizontally, e.g. camera 800 and width 200 give 300.
                final float xOffset = (pCameraWidth - overallWidth) * 0.5f;
                final float baseY = (pCameraHeight - overallHeight) * 0.5f;
                float yOffset;

                // push the menu down so that it starts no higher than pYOffset
                if (baseY > pYOffset) {
                    yOffset = 0;
                } else {
                    // Example: camera height 480 and overall height 300 give baseY 90; with
                    // pYOffset 150, yOffset becomes 60, so the first item sits at 150. If baseY
                    // equals or exceeds pYOffset, there is no shift.
                    yOffset = pYOffset - baseY;
                }

                final int menuItemCount = pMenuItems.size();
                for (int i = 0; i < menuItemCount; i++) {
                    final IMenuItem menuItem = pMenuItems.get(i);

                    float itemXOffset;
                    switch (this.mHorizontalAlign) {
                        case LEFT:
                            itemXOffset = 0;
                            break;
                        case RIGHT:
                            itemXOffset = overallWidth
                                    - menuItem.getWidthScaled();
                            break;
                        case CENTER:
                        default:
                            // The scaled widths cancel, leaving (overallWidth - getWidth()) / 2,
                            // so the unscaled width decides centring.
                            itemXOffset = (overallWidth
                                    - menuItem.getWidthScaled()
                                    + menuItem.getWidthScaled()
                                    - menuItem.getWidth()) * 0.5f;
                            break;
                    }

                    // Arguments are duration, fromX, toX, fromY, toY and easing, so only x
                    // animates.
                    MoveModifier moveModifier = new MoveModifier(
                            1.0f, -overallWidth,
                            xOffset + itemXOffset, baseY + yOffset,
                            baseY + yOffset, easeFunction);

                    // Keeps the modifier registered after it finishes rather than removing it.
                    moveModifier.setAutoUnregisterWhenFinished(false);
                    menuItem.registerEntityModifier(moveModifier);

                    // Steps down by the unscaled height plus spacing, so the next item stacks
                    // directly below.
                    yOffset += menuItem.getHeight() + this.mMenuItemSpacing;
                }
            };
        };

    }
}
