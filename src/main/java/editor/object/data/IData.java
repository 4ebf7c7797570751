package editor.object.data;

/**
 * One entry of a scene node's dataArray: the actor's own data, or the data of its kind.
 */
public interface IData {
}
