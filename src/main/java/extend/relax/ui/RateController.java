/*
 * Shows the rating popup after a number of finished games. Each END_GAME raises a shared static
 * count, and a MENU_SHOW that finds the count at exactly five opens the popup and resets it.
 */
package extend.relax.ui;

import extend.eventsystem.EventType;
import extend.save.UserData;

import extend.eventsystem.Event;
import extend.eventsystem.EventDispatcher;
import extend.eventsystem.EventListener;

public class RateController implements EventListener {
    final int COUNT_SHOW_POPUP = 5;

    public RateController() {
        // Users who have already rated never register, and onNotify unregisters as soon as rated
        // becomes true.
        if (UserData.get().rated) return;
        EventDispatcher.register(this, EventType.END_GAME, EventType.MENU_SHOW);
    }

    public static int count = 0;

    public static void rate() {
        // Resetting here means a rating prompt shown by any caller restarts the five-game count.
        count = 0;
        GlobalVar.ratePopup.show();
    }

    private void update() {
        count++;
    }

    void checkShowPopup() {
        if (count == COUNT_SHOW_POPUP) {
            rate();
            count = 0;
        }
    }

    @Override
    public void onNotify(Event event) {
        if (UserData.get().rated) {
            EventDispatcher.unregister(this);
            return;
        }
        switch (event.type) {
            case MENU_SHOW:
                checkShowPopup();
                break;
            case END_GAME:
                update();
                break;
        }
    }
}
