// Stand-in for the obfuscated Room 2.4 runtime name f1.o_2 (androidx.room.RoomTrackingLiveData): a
// LiveData that follows the served Room 2.6.1 tracking LiveData it is made from.
package f1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class o_2<T> extends MediatorLiveData<T> {
    o_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
