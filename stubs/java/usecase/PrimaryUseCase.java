// Stand-in for CameraX's Preview use case, used as a surface container class.
package usecase;

public class PrimaryUseCase {
}
