/*
 * Stand-in for the generated Java peer of the managed fragment base type, which no registry
 * serves: a Fragment with the two constructors that the fragment peers call.
 */
package crc64b886420dacf8b29c;

import androidx.fragment.app.Fragment;

public class BaseFragment_1 extends Fragment {
    public BaseFragment_1() {
    }

    public BaseFragment_1(int contentLayoutId) {
        super(contentLayoutId);
    }
}
