/*
 * Stand-in for the generated Java peer of the managed activity base type, which no registry
 * serves: a FragmentActivity with the two constructors that the activity peers call.
 */
package crc6466d8e86b1ec8bfa8;

import androidx.fragment.app.FragmentActivity;

public class MvxActivity_1 extends FragmentActivity {
    public MvxActivity_1() {
    }

    public MvxActivity_1(int contentLayoutId) {
        super(contentLayoutId);
    }
}
