/*
 * Walks through real-name verification from the personal centre. The first test fills in carol's
 * form with a passport and checks that the data is prefilled when the form is reopened. It then
 * supplies both ID photos as camera results and submits them, after which the account has KYC
 * status "1" and the verify form refuses to open. The second test checks that alice, already
 * verified, gets the read-only display screen instead. The person helper waits for a non-empty KYC
 * status, so each row click happens after that status is known.
 */
package com.lanvilio.lbanknew.Modules.Person;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.type;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealPostFileActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealProcessActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyShowActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Real-name verification from the Person screen: the data, both sides of the ID, the review, and a verified account's data, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonRealVerifyTest extends StandInTest {

    @Test
    public void anUnverifiedAccountEntersItsDataUploadsBothSidesOfItsIdAndIsThenUnderReview() throws Exception {
        PersonActivity person = person("carol", "carol123");
        click(person.findViewById(R.id.person_check_realname));
        PersonRealVerifyActivity verify = next(person, PersonRealVerifyActivity.class);
        type(verify, R.id.verify_name, "Carol Lin");
        // The passport type is selected before submitting, and the reopened form must show that
        // button checked.
        click(verify.findViewById(R.id.verify_passport));
        type(verify, R.id.verify_code, "E12345678");
        type(verify, R.id.verify_birthday, "1992-05-17");
        click(verify.findViewById(R.id.verify_submit));
        // Submitting the data moves on to the upload screen, which stays open while the form is
        // reopened below.
        PersonRealPostFileActivity post = next(verify, PersonRealPostFileActivity.class);

        // Reopening the form from the personal centre shows the submitted data filled in. The data
        // arrives asynchronously, hence the await.
        click(person.findViewById(R.id.person_check_realname));
        PersonRealVerifyActivity again = next(person, PersonRealVerifyActivity.class);
        assertTrue(await(() -> "Carol Lin".equals(text(again, R.id.verify_name))));
        assertEquals(R.id.verify_passport, ((RadioGroup) again.findViewById(R.id.verify_type)).getCheckedRadioButtonId());

        // Each side's button starts a picker. Answering it with RESULT_OK and an 8 by 8 bitmap
        // under the "data" extra hands the screen a captured photo.
        for (int side : new int[]{R.id.post_front, R.id.post_back}) {
            click(post.findViewById(side));
            Intent picker = shadowOf(post).getNextStartedActivity();
            shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
        // The submit button is awaited as enabled once both images have been delivered.
        assertTrue(await(() -> post.findViewById(R.id.post_submit).isEnabled()));
        click(post.findViewById(R.id.post_submit));
        PersonRealProcessActivity process = next(post, PersonRealProcessActivity.class);
        assertTrue(texts(process.getWindow().getDecorView(), new ArrayList<>()).contains(process.getString(R.string.Auditing)));
        // After the upload the account's KYC status becomes "1", and the birthday typed earlier is
        // stored in UserInfoHelper.
        assertTrue(await(() -> "1".equals(UserInfoHelper.getKycStatus())));
        assertEquals("1992-05-17", UserInfoHelper.getBirthday());
        click(process.findViewById(R.id.close));
        assertTrue(process.isFinishing());

        // Built directly while the account is under review, the verify form finishes itself and
        // toasts PersonRealVerifyActivity1.
        PersonRealVerifyActivity refused = Robolectric.buildActivity(PersonRealVerifyActivity.class).setup().get();
        assertTrue(await(refused::isFinishing));
        assertTrue(await(() -> refused.getString(R.string.PersonRealVerifyActivity1).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aVerifiedAccountSeesItsNameAndIdNumber() throws Exception {
        PersonActivity person = person("alice", "alice123");
        click(person.findViewById(R.id.person_check_realname));
        PersonRealVerifyShowActivity show = next(person, PersonRealVerifyShowActivity.class);
        assertTrue(texts(show.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Alice Chen", "110101199001010011")));
    }

    /** The Person screen of a logged-in account, once its basic info has arrived. */
    private static PersonActivity person(String username, String password) throws Exception {
        StandIn.logIn(username, password);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertTrue(await(() -> !UserInfoHelper.getKycStatus().isEmpty()));
        return person;
    }
}
