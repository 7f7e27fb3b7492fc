package com.zalnenia.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.zalnenia.MainActivity;
import com.zalnenia.notification.NotificationPendingFactory.NotifyMsgTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPendingFactoryTest {
    @Test
    public void createOpensMainActivityWithThePayload() {
        PendingIntent pending = new NotificationPendingFactory(RuntimeEnvironment.getApplication()).create("{\"type\":1}");
        Intent intent = shadowOf(pending).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"type\":1}", intent.getStringExtra("sellerPayloadMsg"));
    }

    @Test
    public void typeOfEnumMapsKnownValuesAndGivesUndefOtherwise() {
        assertEquals(NotifyMsgTypeEnum.SHOP_DETAIL, NotifyMsgTypeEnum.typeOfEnum(3));
        assertEquals(NotifyMsgTypeEnum.UNDEF, NotifyMsgTypeEnum.typeOfEnum(7));
    }
}
