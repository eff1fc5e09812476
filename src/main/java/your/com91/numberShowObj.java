/*
 * Plain field holder: number values, a wait counter, a monster and image.
 */
package your.com91;

public class numberShowObj {
    int numberCount;
    int numberValue;
    int number_sh;
    int number_size;
    MONSTER monster = null;
    Image img_AttNum = null;
    int waitFrame = 0;
}
