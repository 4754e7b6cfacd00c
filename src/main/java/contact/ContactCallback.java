package contact;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.lorneren.canlitv.ui.contactus.ContactUsActivity;

/**
 * Result of the contact form post, handed to the activity's postResult from OkHttp's thread:
 * "error" on a failure or an unsuccessful answer, otherwise the answer's body.
 */
public class ContactCallback implements Callback {

    public final ContactUsActivity activity;

    public ContactCallback(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.postResult.postValue("error");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                activity.postResult.postValue("error");
            } else {
                activity.postResult.postValue(response.body().string());
            }
        } finally {
            response.close();
        }
    }
}
