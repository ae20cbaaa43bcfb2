// Stand-in for Google Play services' OnCompleteListener (obfuscated q5.d in the code).
package q5;

public interface d {
    void onComplete(i_2 task);
}
