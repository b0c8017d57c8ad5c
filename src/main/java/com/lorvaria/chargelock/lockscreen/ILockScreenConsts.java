/*
 * Integer constants for the lock screen: indices for its two fragment pages, and message ids built
 * as offsets from a shared base.
 */
package com.lorvaria.chargelock.lockscreen;

public interface ILockScreenConsts {
    interface Fragment {
        int CHARGE_LOCK_SCREEN = 0;
        int FUNCTION_MESSAGE_PAGE = 1;
    }

    interface IMsgId {
        int BASEID = 150000;
        /**
         * Manager ids start at 160000, so EXIT_LOCK_SCREEN is 160016 and stays apart from page ids
         * such as MAIN_PAGE_AD_SET at 150016.
         */
        int BASE_MANAGER_ID = BASEID + 10000;

        int MAIN_PAGE_AD_SET = BASEID + 16;
        int CLEAN_FINISH_PAGE_AD_SET = BASEID + 17;

        int EXIT_LOCK_SCREEN = BASE_MANAGER_ID + 16;
        int MSG_HIDE_BOOST_CLEAN_RESULT = BASE_MANAGER_ID + 18;
        int MSG_UPDATE_BOOST_CLEAN_RESULT_PARAMS =BASE_MANAGER_ID+19;

    }


}
