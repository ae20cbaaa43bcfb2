// Stand-in for the obfuscated Room 2.4 runtime name g1.b_2 (androidx.room.migration.Migration).
package g1;

import androidx.room.migration.Migration;

public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
