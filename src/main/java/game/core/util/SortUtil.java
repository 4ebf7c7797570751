/*
 * Lays out qty items of one size in a row starting at min, keeps the row inside max.x where
 * spacing allows, then shifts it for the chosen alignment. It returns a new vector for each item.
 */
package game.core.util;

import com.badlogic.gdx.math.Vector2;

public class SortUtil {

    public static Vector2[] getCalculatedPos(float width,float height,
                                            float scl,Vector2 min,Vector2 max,
                                            int qty,float gap,SortType type){

        Vector2[] positions = new Vector2[qty];
        // The empty case returns early; this also avoids dividing by qty-1 when qty is 0. A single
        // item needs no spacing, so g is the gap whatever the span.
        if(qty == 0) return positions;

        // Spacing g is the smaller of gap and the spacing that fits the row before max.x, which is
        // (max.x-min.x-width)/(qty-1). Example: min.x 0, max.x 300, width 60, qty 5 and gap 80
        // give min(240/4, 80) = 60.
        float g = qty == 1 ? gap : Math.min((max.x-min.x-width)/(qty-1),gap);
        for (int i = 0; i < qty; i++) {
            positions[i] = new Vector2(min.x+i*g,min.y);
        }

        switch (type){
            case left:{
                // Items are drawn scaled by scl about their centre, so the first item's scaled
                // left edge, x+width/2-width*scl/2, is pulled back to min.x, and its scaled bottom
                // likewise to min.y.
                float moveLeftX = positions[0].x +width/2- width*scl/2 - min.x;
                float moveLeftY = positions[0].y+height/2-height*scl/2-min.y;

                for (int i = 0; i < qty; i++) {
                    Vector2 pos = positions[i];
                    pos.x -= moveLeftX;
                    pos.y -= moveLeftY;
                }
                break;
            }
            case center:{
                // Centres the row using the unscaled width by adding half the space between the
                // last item's right edge and max.x to every x. Example: qty 3, g 60, width 60,
                // min.x 0 and max.x 300 put the last item at 120; its edge at 180 leaves 120, so
                // the shift is 60.
                float backX = max.x - (positions[positions.length-1].x+width);
                float moveDownY = positions[0].y+height/2-height*scl/2-min.y;
                for (int i = 0; i < qty; i++) {
                    positions[i].x += backX/2;
                    positions[i].y -= moveDownY;
                }
                break;
            }
            case right:{
                float moveLeftX = positions[0].x +width/2- width*scl/2 - min.x;
                float moveDownY = positions[0].y+height/2-height*scl/2-min.y;
                for (int i = 0; i < qty; i++) { // move left first
                    positions[i].x -= moveLeftX;
                    positions[i].y -= moveDownY;
                }

                // After the left shift, this measures the last item's scaled right edge and moves
                // the whole row so that edge meets max.x.
                float maxX = positions[positions.length-1].x+width/2+width*scl/2;
                float backX =  max.x - maxX;
                for (int i = 0; i < qty; i++) {  // back to right
                    positions[i].x += backX;
                }
                break;
            }
            default:break;
        }

        return positions;

    }

    public enum SortType{
        left,center,right
    }
}
